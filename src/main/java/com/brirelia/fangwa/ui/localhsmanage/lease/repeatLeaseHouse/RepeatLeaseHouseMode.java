/*
 * Fetches pages of rental listings matching a list of phone numbers through the shared network
 * client and reports each page to a callback. requestResult loads page one and resets the page
 * counter, and requestMoreData asks for the page after the last one loaded. The two calls share
 * the page field, so a first load must come before any load-more. Each success also reports
 * whether the list is complete by comparing the rows already shown plus the new rows against the
 * server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ContactQueryReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import java.util.ArrayList;

public class RepeatLeaseHouseMode extends BaseMode implements RepeatLeaseHouseContract.IOldHSMode {

    /**
     * page holds the last page loaded successfully and starts at 1 before any request. limit is
     * the page size sent with every query.
     */
    int page = 1, limit = 10;

    public RepeatLeaseHouseMode(BaseFragment iBaseView) {
        super(iBaseView);
    }

    @Override
    public void requestMoreData(final int size, ArrayList<String> phones, final RepeatLeaseHouseContract.IOldHSCallBack cllback) {
        ContactQueryReqBean reqData = new ContactQueryReqBean();
        // Asks for the next page without changing page yet, so a failed request leaves the counter
        // as it was and a retry asks for the same page.
        reqData.setPage(page + 1);
        reqData.setLimit(limit);
        reqData.setPhones(phones);
        NetUtil.getInstance().rentContactQuery(getBaseFragment(), reqData, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                // Advanced only here, after the server answers, so page now matches the page just
                // received.
                page++;
                // size is the adapter's row count before this page. For example, 10 shown plus 10
                // new against a total of 25 gives 20, which is not the last page. A third page of
                // 5 makes 25 and ends the list.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error the requested page is reported, with no list.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(ArrayList<String> phones, final RepeatLeaseHouseContract.IOldHSCallBack cllback) {
        ContactQueryReqBean reqData = new ContactQueryReqBean();
        reqData.setPage(1);
        reqData.setLimit(limit);
        reqData.setPhones(phones);
        NetUtil.getInstance().rentContactQuery(getBaseFragment(), reqData, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                // Only this page's rows are counted, since a fresh load replaces whatever was
                // shown.
                int total = oldHouseResultBean.getData().getItems().size();
                // Reset only on success, so the next requestMoreData asks for page 2. A failed
                // first load leaves the counter untouched.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1, the page that was asked for. This lets the receiver tell a
                // failed first load from a failed load-more, which reports page + 1.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
