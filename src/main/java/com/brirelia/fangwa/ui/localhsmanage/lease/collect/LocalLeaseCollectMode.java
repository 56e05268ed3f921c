/*
 * Loads the rental listing pages that the rentfollowquery endpoint returns, thirty items per
 * request. requestResult fetches page 1 and resets the page counter. requestMoreData asks for the
 * page after the counter and advances it only on success. Both report the items, a page number and
 * a last-page flag to the given callback; the flag compares the item count against the server's
 * total.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.collect;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LocalLeaseCollectMode extends BaseMode implements LocalLeaseCollectContract.ILeaseHSMode {

    /**
     * Last page loaded successfully. It only advances in onHandleSuccess, so a failed "more" load
     * retries the same page next time.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;

    public LocalLeaseCollectMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, LocalLeaseCollectContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance()
                .rentfollowquery(getBaseFragment(), limit, page + 1, new BaseObserver<LocalOldHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                        page++;
                        // Items already shown plus items just received. For example, 30 shown and
                        // 30 new against a server total of 55 gives 60 >= 55, which marks the last
                        // page.
                        int total = size + oldHouseResultBean.getData().getItems().size();
                        cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Reports the page that was attempted (page + 1) without changing the
                        // counter.
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
    }


    @Override
    public void requestResult(LocalLeaseCollectContract.ILeaseHSCallBack cllback) {
        NetUtil.getInstance().rentfollowquery(getBaseFragment(), limit, 1, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                int total = oldHouseResultBean.getData().getItems().size();
                // Resets the counter so the next requestMoreData asks for page 2.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
