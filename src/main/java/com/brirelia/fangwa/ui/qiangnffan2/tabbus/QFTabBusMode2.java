/*
 * Fetches pages of 30 business-house rows through NetUtil, sending a BusniHouseReqBean with the
 * page and limit, and reports them through the BusinessHSContract callback. page holds the last
 * page loaded: requestResult asks for page 1 and resets page on success, while requestMoreData
 * asks for page + 1 and advances page only on success.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabbus;

import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class QFTabBusMode2 extends BaseMode implements QFTabBusContract2.IBusinessHSMode {
    public QFTabBusMode2(BaseFragment context) {
        super(context);
    }


    int page = 1, limit = 30;
    boolean sucee;


    @Override
    public void requestMoreData(int adaterSize, BusDropDatasBean dropdata, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
        // page advances only in the success handler, so until that answer arrives, or after a
        // failure, this asks for the same page again.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myBusnissHouseQueryKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                page++;
                // Completeness counts the rows already shown plus this page against the server
                // total: 60 shown, 15 new and a total of 75 gives 75 >= 75, so this is the last
                // page.
                int all = adaterSize + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, all >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page + 1 makes the view take its later-page branch and call loadMoreFail instead
                // of treating this as a refresh.
                cllback.onResult(false, null, page+1, false);
            }
        });

    }

    @Override
    public void requestResult(BusDropDatasBean dropdata, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myBusnissHouseQueryKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                final int adapterSize = oldHouseResultBean.getData().getItems().size();
                page = 1;
                // With 20 rows out of a total of 20, the first page is also the last.
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, adapterSize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Errors report page 1, so the view treats the call as
                // a first-page result.
                cllback.onResult(false, null, 1, false);
            }
        });
    }



}
