/*
 * Loads the user's lease-house list through NetUtil.myRentHouseQueryView in pages of 30 and
 * reports each page through the LeaseHSContract callback; that call takes the limit before the
 * page number. The page field holds the last page loaded and moves only on success, so a failed
 * load-more asks for the same next page again.
 */
package com.brirelia.fangwa.ui.Historry.tablease;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class AtTabLeaseMode extends BaseMode implements AtTabLeaseContract.ILeaseHSMode {

    public AtTabLeaseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    int page=1;
    int limit=30;

    @Override
    public void requestMoreData(int size,LeaseDropDatasBean data, LeaseHSContract.ILeaseHSCallBack cllback) {

        NetUtil.getInstance().myRentHouseQueryView(getBaseFragment(),limit,page+1,new BaseObserver<RentHouseResultBean>(){
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;
                // A page is the last once shown plus new items reach the total. For example, 60
                // shown plus 15 new against a total of 75 gives 75 >= 75, which ends load-more.
                int total= size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page+1 so that the fragment treats the failure as a later page.
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    boolean sucee;
    @Override
    public void requestResult(LeaseDropDatasBean data, LeaseHSContract.ILeaseHSCallBack cllback) {

        NetUtil.getInstance().myRentHouseQueryView(getBaseFragment(),limit,1,new BaseObserver<RentHouseResultBean>(){
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                int total= oldHouseResultBean.getData().getItems().size();
                // A successful refresh resets page to 1; a failed one keeps page as it was and
                // reports that value.
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,page,false);
            }
        });
    }
}
