/*
 * Fetches pages of OtherBean items with NetUtil.getJjrList, 30 at a time, and keeps the last
 * loaded page number in page so the next load-more asks for page + 1.
 */
package com.brirelia.fangwa.ui.att.tabjjr;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.JJrResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AtTabjjrMode extends BaseMode implements AtTabjjrContract.ILeaseHSMode {

    /**
     * Number of the last page loaded successfully. Only the success handlers change it, so a
     * failed load-more asks for the same page again next time.
     */
    int page=1;
    int limit=30;
    boolean sucee;

    public AtTabjjrMode(BaseFragment baseFragment){
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, LeaseDropDatasBean key, AtTabjjrContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().getJjrList( getBaseFragment(),page + 1,  limit, new BaseObserver<JJrResultBean>() {
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                page++;

                // Example: 60 items already shown plus 30 new gives 90, below a total of 100, so
                // lastPage is false. The next page adds 10, which makes 100 and ends loading.
                int total=size+ oldHouseResultBean.getData().getItems().size();

                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page, total>=  oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page + 1 so the view takes its load-more branch and calls loadMoreFail
                // instead of replacing the list.
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    @Override
    public void requestResult(LeaseDropDatasBean key, AtTabjjrContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().getJjrList( getBaseFragment(),1,  limit, new BaseObserver<JJrResultBean>() {
            @Override
            public void onHandleSuccess(JJrResultBean oldHouseResultBean) {
                int total= oldHouseResultBean.getData().getItems().size();
                // A fresh load resets the counter, so the next load-more asks for page 2.
                page =1;

                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,1,false);
            }
        });

    }
}
