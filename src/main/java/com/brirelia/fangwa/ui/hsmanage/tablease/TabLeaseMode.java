/*
 * Fetches the user's rental listings in pages of limit items and reports each result through the
 * callback. page holds the last page loaded successfully. requestResult sets it to 1 on success.
 * requestMoreData asks for page + 1 and increments page only on success, so a failed load-more
 * asks for the same page again on the next try.
 */
package com.brirelia.fangwa.ui.hsmanage.tablease;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class TabLeaseMode extends BaseMode implements TabLeaseContract.ILeaseHSMode {

    boolean sucee;
    int page = 1;
    int limit = 30;

    public TabLeaseMode(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * size is the number of items already shown. Example: size 30, this page returns 30 items and
     * the server total is 75, so 60 < 75 and lastPage is false. The next call, with size 60, gets
     * 15 items, 75 >= 75, and lastPage is true.
     */
    @Override
    public void requestMoreData(int size,LeaseDropDatasBean leaseDropDatasBean,
                                final LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Failure reports the page that failed, so the view keeps its list and shows the
                // load-more failure.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(LeaseDropDatasBean leaseDropDatasBean, final LeaseHSContract.ILeaseHSCallBack cllback) {

        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                // A single page counts as the last when its item count reaches the server total,
                // for example 12 items of a total of 12.
                int total = oldHouseResultBean.getData().getItems().size();
                page =1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(),page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported even if later pages were loaded, so the view treats this as a
                // failed refresh. At page 1 the view passes the null list to setNewData.
                cllback.onResult(false, null, 1, false);
            }
        });
    }



}
