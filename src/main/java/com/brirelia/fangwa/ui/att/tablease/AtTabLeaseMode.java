/*
 * Loads pages of LeaseHouseBean items through NetUtil.rentHouseQuerygz, 30 per request, and tracks
 * the last loaded page in page so load-more asks for page + 1. This call takes limit before the
 * page number.
 */
package com.brirelia.fangwa.ui.att.tablease;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class AtTabLeaseMode extends BaseMode implements AtTabLeaseContract.ILeaseHSMode{

    /**
     * Last page loaded successfully. Only the success handlers change it, so a failed load-more
     * retries the same page.
     */
    int page=1;
    int limit=30;
    boolean sucee;

    public AtTabLeaseMode(BaseFragment baseFragment){
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, LeaseDropDatasBean key, LeaseHSContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().rentHouseQuerygz( getBaseFragment(), limit,page + 1, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;

                // Example: with 30 rows shown and 30 returned, 60 is compared with the server
                // total, and at a total of 60 lastPage is true and the adapter ends load-more.
                int total=size+ oldHouseResultBean.getData().getItems().size();

                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page, total>=  oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page + 1 is at least 2 here, so the view takes its load-more failure branch.
                cllback.onResult(false,null,page + 1,false);
            }
        });
    }

    @Override
    public void requestResult(LeaseDropDatasBean key, LeaseHSContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().rentHouseQuerygz( getBaseFragment(), limit,1, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                int total= oldHouseResultBean.getData().getItems().size();
                page =1;

                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the stored page: when it is 1 the view resets the list, and otherwise it
                // takes its load-more branch.
                cllback.onResult(false,null,page,false);
            }
        });
    }
}
