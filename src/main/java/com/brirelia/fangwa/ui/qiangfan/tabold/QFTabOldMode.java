/*
 * Loads pages of the old-house list through NetUtil, 30 rows per request, and reports each outcome
 * with a page number and a last-page flag. Both requests share the page field. requestResult
 * resets it to 1 on success. requestMoreData asks for page + 1 and increments page only when that
 * request succeeds, so a failed load-more asks for the same page on the next attempt.
 */
package com.brirelia.fangwa.ui.qiangfan.tabold;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class QFTabOldMode extends BaseMode implements QFTabOldContract.IOldHSMode {

    /**
     * Last page loaded successfully; starts at 1.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;

    public QFTabOldMode(BaseFragment b) {
        super(b);
    }

    @Override
    public void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback) {

        OldHouseReqBean droupIndexReqBean = new OldHouseReqBean();
        droupIndexReqBean.setPage(page + 1);
        droupIndexReqBean.setLimit(limit);

        NetUtil.getInstance().myOldHouseQueryRecKQ(getBaseFragment(), droupIndexReqBean, new BaseObserver<OldHouseResultBean>() {

            @Override
            public void onHandleSuccess(OldHouseResultBean droupIndexResultBean) {

                page++;
                // Marks the last page once the shown rows plus this batch reach the server total.
                // Example: size 60 plus 15 items against a total of 75 gives 75 ≥ 75, so lastPage
                // is true.
                final int tatal = size + droupIndexResultBean.getData().getItems().size();
                cllback.onResult(true, droupIndexResultBean.getData().getItems(), page, tatal >= droupIndexResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);

                // Reports the requested page so the view can tell a load-more failure from a
                // first-page one.
                cllback.onResult(false, null, page + 1, false);
            }
        });

    }

    @Override
    public void requestResult(OldHSContract.IOldHSCallBack cllback) {

        OldHouseReqBean droupIndexReqBean = new OldHouseReqBean();
        droupIndexReqBean.setPage(1);
        droupIndexReqBean.setLimit(limit);

        NetUtil.getInstance().myOldHouseQueryRecKQ(getBaseFragment(), droupIndexReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean droupIndexResultBean) {
                // Page 1 is also the last when it already holds the total, for example 20 items
                // against a total of 20.
                final int tatal = droupIndexResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, droupIndexResultBean.getData().getItems(), page, tatal >= droupIndexResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
