/*
 * Loads pages of the business-house list through NetUtil.myBusnissHouseQueryKQ, 30 rows per
 * request, and keeps the last successfully loaded page in page. requestResult asks for page 1 and
 * sets page to 1 only on success. requestMoreData asks for page + 1 and increments page only on
 * success, so a failed load-more asks for the same page again next time. Both methods work out
 * isLastPage by comparing the number of rows loaded so far with the server's total, and both
 * ignore the data argument.
 */
package com.brirelia.fangwa.ui.qiangfan.tabbus;

import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class QFTabBusMode extends BaseMode implements QFTabBusContract.IBusinessHSMode {
    boolean sucee;
    /**
     * Number of the last page that loaded successfully, starting at 1.
     */
    int page = 1;
    int limit = 30;

    public QFTabBusMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int currentSize, BusDropDatasBean data, BusinessHSContract.IBusinessHSCallBack callb) {
        BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
        // Requests page + 1 without changing page yet, so that a failure leaves the counter where
        // it was.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myBusnissHouseQueryKQ(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                page++;
                // For example, with 30 rows already shown and 12 returned, total is 42; if the
                // server total is 42, isLastPage is true and load-more ends.
                int total = currentSize + oldHouseResultBean.getData().getItems().size();
                callb.onResult(true, oldHouseResultBean.getData().getItems(),
                        page, total >= oldHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page + 1, which is always 2 or more, so the view handles this as a
                // failed load-more rather than a refresh.
                callb.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(BusDropDatasBean data, BusinessHSContract.IBusinessHSCallBack callb) {
            BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
            newHouseReqBean.setPage(1);
            newHouseReqBean.setLimit(limit);
            NetUtil.getInstance().myBusnissHouseQueryKQ(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
                @Override
                public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                    // For example, 30 items against a server total of 75 gives isLastPage false.
                    // An empty result with a total of 0 gives 0 >= 0, so it counts as the last
                    // page.
                    int total = oldHouseResultBean.getData().getItems().size();
                    page = 1;
                    callb.onResult(true, oldHouseResultBean.getData().getItems(),
                            page, total >= oldHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    callb.onResult(false, null, 1, false);
                }
            });
    }
}
