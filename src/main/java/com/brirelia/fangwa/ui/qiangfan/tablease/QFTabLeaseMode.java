/*
 * Fetches the grabbed-lease list in pages of 30 through myRentHouseQueryKQ and reports each result
 * to the callback with a page number and a completeness flag. The page field is shared between
 * both requests. requestResult resets it to 1 on success, while requestMoreData asks for page + 1
 * and advances it only when that page arrives. A failed load-more therefore asks for the same page
 * again next time.
 */
package com.brirelia.fangwa.ui.qiangfan.tablease;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class QFTabLeaseMode extends BaseMode implements QFTabLeaseContract.ILeaseHSMode {
    int page = 1;
    int limit = 30;
    boolean sucee;

    public QFTabLeaseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback) {


        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myRentHouseQueryKQ(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                // Incremented only on success, so page always names the last page actually loaded.
                page++;
                // Rows already held plus rows received are compared with the server total. For
                // example, 30 held plus 30 new against a total of 75 gives 60, not complete; the
                // next 15 reach 75.
                int totalSize = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, totalSize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the requested page, so the view treats it as a failure of that page.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }


    @Override
    public void requestResult(LeaseDropDatasBean reqData, LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();



        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myRentHouseQueryKQ(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                int totalSize = oldHouseResultBean.getData().getItems().size();
                // Reset only after a successful first page; a failed refresh leaves page
                // unchanged, and later load-more continues from the old position.
                page=1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, totalSize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the current page, which may be above 1 after earlier load-more calls;
                // the view then handles it as a failed later page, not as page one.
                cllback.onResult(false, null, page, false);
            }
        });
    }


}
