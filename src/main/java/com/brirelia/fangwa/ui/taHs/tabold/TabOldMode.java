/*
 * Fetches pages of old-house records for the current user and reports them through a callback.
 * requestResult loads page 1 and resets the page counter. requestMoreData asks for the page after
 * the counter and advances the counter only on success. The last page is judged by comparing the
 * count of items loaded so far with the total the server reports.
 */
package com.brirelia.fangwa.ui.taHs.tabold;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class TabOldMode extends BaseMode implements TabOldContract.IOldHSMode {

    public TabOldMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Last page loaded successfully; it starts at 1 and is shared by both request methods.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int limit = 30;
    boolean sucee;

    @Override
    public void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        // The counter is not advanced yet, so a failed request asks for the same page again next
        // time.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setId(MyApp.getIns().getUserId_2());
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setId(MyApp.getIns().getUserId_2());
        NetUtil.getInstance().userOldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                page++;
                // size is the adapter's count before this page. With 30 shown, 30 new items and a
                // server total of 100, total is 60, so lastPage is false. After 90 shown plus 10
                // new, total reaches 100 and lastPage is true.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page is unchanged on error. The page that failed is reported, above 1, so the
                // fragment marks load-more failed.
                cllback.onResult(false, null, page + 1, false);
            }

        });
    }

    @Override
    public void requestResult(OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setId(MyApp.getIns().getUserId_2());
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().userOldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                // Only this page's items are counted, since a first-page load replaces everything
                // shown.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reported as page 1 so the fragment takes its replace path rather than the
                // load-more failure path.
                cllback.onResult(false, null, 1, false);
            }

        });
    }

}
