/*
 * Fetches the tab's list from NetUtil.getJjrList in pages of 30 and reports each page through the
 * callback. The page field keeps the last page loaded so that load-more can ask for the next one.
 */
package com.brirelia.fangwa.ui.Historry.tabjjr;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AtTabjjrMode extends BaseMode implements AtTabjjrContract.ILeaseHSMode {

    public AtTabjjrMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    int page=1;
    int limit=30;

    @Override
    public void requestMoreData(int size,LeaseDropDatasBean data, AtTabjjrContract.ILeaseHSCallBack cllback) {

        // Asks for page+1 but advances page only on success, so a failed load-more is retried with
        // the same number.
        NetUtil.getInstance().getJjrList(getBaseFragment(),page+1,limit,new BaseObserver<JJrResultBean>(){
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                page++;
                // lastPage is true once shown plus new items reach the server total. For example,
                // 30 shown plus 30 new against a total of 45 gives 60 >= 45, which ends load-more.
                int total= size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    boolean sucee;
    @Override
    public void requestResult(LeaseDropDatasBean data, AtTabjjrContract.ILeaseHSCallBack cllback) {

        NetUtil.getInstance().getJjrList(getBaseFragment(),1,limit,new BaseObserver<JJrResultBean>(){
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                int total= oldHouseResultBean.getData().getItems().size();
                // A refresh resets page to 1 only on success. Its error branch always reports page
                // 1, which the fragment handles as a refresh result.
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,1,false);
            }
        });
    }
}
