/*
 * Loads viewing requests from the server 30 at a time, keeping the last loaded page number in
 * page. requestResult fetches page 1 and resets page on success; requestMoreData fetches page+1
 * and advances page only when that succeeds. Each success reports complete when the items already
 * shown plus those received reach the server total, and each error reports a failure with a page
 * number that the view uses to tell a failed refresh from a failed load-more.
 */
package com.brirelia.fangwa.ui.fbkf;

import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KFxqResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FbxqMode extends BaseMode implements FbxqContract.INewHSMode {
    public FbxqMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    boolean sucee;

    @Override
    public void requestMoreData(int size, DropDatasBean key, final FbxqContract.INewHSCallBack cllback) {
        // Asks for page+1 without changing page first, so a failed load-more retries the same page
        // next time.
        NetUtil.getInstance().kfxqQuery(getBaseFragment(), limit, page + 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(final KFxqResultBean NewHouseResultBean) {
                page++;
                // For example, 30 shown plus 30 received gives 60 against a total of 75, so not
                // complete; the next 15 give 75, so complete.
                int msize = size + NewHouseResultBean.getData().getItems().size();
                cllback.onResult(true, NewHouseResultBean.getData().getItems(), page, msize >= NewHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page starts at 1 and only grows or resets to 1, so page+1 is at least 2 and the
                // view treats this as a failed load-more.
                cllback.onResult(false, null, page + 1, false);
            }

        });

    }

    /**
     * Last page successfully loaded; limit is the page size sent with every query.
     */
    int page = 1;
    int limit = 30;


    @Override
    public void requestResult(DropDatasBean key, final FbxqContract.INewHSCallBack cllback) {
        NetUtil.getInstance().kfxqQuery(getBaseFragment(), limit, 1, new BaseObserver<KFxqResultBean>() {
            @Override
            public void onHandleSuccess(final KFxqResultBean NewHouseResultBean) {
                // Nothing is shown yet on a refresh, so completeness uses only this page: 30 items
                // against a total of 30 means everything is loaded.
                int msize = NewHouseResultBean.getData().getItems().size();
                // Reset only on success. On error page 1 is reported, so the view handles it as a
                // failed refresh.
                page = 1;
                cllback.onResult(true, NewHouseResultBean.getData().getItems(), page, msize >= NewHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });

    }
}
