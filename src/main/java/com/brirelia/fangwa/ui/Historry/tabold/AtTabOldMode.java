/*
 * Loads the old-house list through NetUtil in pages of limit rows and hands each result to the
 * callback. The page field carries the position between calls. A successful first-page request
 * resets it to 1, and each successful next-page request raises it by one.
 */
package com.brirelia.fangwa.ui.Historry.tabold;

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

    boolean sucee = false;
    int page = 1;
    int limit = 30;

    @Override
    public void requestMoreData(int size,OldHSContract.IOldHSCallBack cllback) {
        // Asks for page + 1 and raises page only once that page arrives, so after a failure the
        // next load-more asks for the same page. With limit 30 and a total of 65, size 30 plus 30
        // new rows gives 60 < 65, not complete. The next page adds 5, giving 65 >= 65, complete.
        NetUtil.getInstance().myOldHouseQueryRecView(getBaseFragment(), limit,
                page + 1,
                new BaseObserver<OldHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                        page++;
                        int newSize = size + oldHouseResultBean.getData().getItems().size();
                        boolean complete;
                        complete = newSize >= oldHouseResultBean.getData().getTotal();
                        cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, complete);
                    }

                    @Override
                    public void onHandleError(int errId, String errMsg) {
                        super.onHandleError(errId, errMsg);
                        // The failed page is page + 1, at least 2, so the view handles this as a
                        // failed load-more.
                        cllback.onResult(false, null, page + 1, false);
                    }
                });
    }

    @Override
    public void requestResult(OldHSContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().myOldHouseQueryRecView(getBaseFragment(), limit,
                1,
                new BaseObserver<OldHouseResultBean>() {
                    @Override
                    public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                        // Completion counts only this page's rows, because a refresh replaces
                        // everything shown.
                        int newSize = oldHouseResultBean.getData().getItems().size();
                        boolean complete;
                        page = 1;
                        complete = newSize >= oldHouseResultBean.getData().getTotal();
                        cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, complete);
                    }

                    @Override
                    public void onHandleError(int errId, String errMsg) {
                        super.onHandleError(errId, errMsg);
                        // On failure page 1 is reported, so the view handles it as a failed
                        // refresh.
                        cllback.onResult(false, null, 1, false);
                    }
                });
    }
}
