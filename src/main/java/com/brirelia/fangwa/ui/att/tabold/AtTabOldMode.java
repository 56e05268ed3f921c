/*
 * Fetches old-house results from the network 30 rows at a time and keeps the last loaded page
 * number between calls. requestResult always asks for page 1. requestMoreData asks for the page
 * after the counter and advances it only on success. Each reports whether the rows fetched so far
 * reach the server's total.
 */
package com.brirelia.fangwa.ui.att.tabold;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class AtTabOldMode extends BaseMode implements AtTabOldContract.IOldHSMode {
    public AtTabOldMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Last page loaded successfully, so the next load-more asks for page + 1.
     */
    int page=1;
    int limit=30;
    boolean sucee;

    @Override
    public void requestMoreData(int size, final OldHSContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().oldHouseQuerygz(getBaseFragment(), limit, page + 1, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                page++;
                // Example: 60 rows are shown and the total is 70. Page 3 brings 10 rows, and 60 +
                // 10 = 70 reaches the total, so lastPage is true.
                int total=size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(), page, total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed, above 1, so the view marks load-more failed.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult( final OldHSContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().oldHouseQuerygz(getBaseFragment(), limit, 1, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                // Only this page's rows count. A first page that already holds the whole total,
                // for example 12 of 12, ends load-more at once.
                int total=oldHouseResultBean.getData().getItems().size();
                // The reset happens only on success. A failed reload keeps the previous counter
                // but reports page 1.
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(), page, total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
