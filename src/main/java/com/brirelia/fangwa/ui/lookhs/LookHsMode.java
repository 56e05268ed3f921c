/*
 * Supplies the look-house list pages. The first page comes synchronously from LookHsResultBean's
 * test data. Later pages are requested through NetUtil.lookhsQuerynew, and the shared page counter
 * advances only on success.
 */
package com.brirelia.fangwa.ui.lookhs;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LookHsResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LookHsMode extends BaseMode implements LookHsContract.ISearchMode {
    int page = 1;
    int limit = 30;
    boolean sucee;

    public LookHsMode(BaseFragment activity) {
        super(activity);

    }

    @Override
    public void requestMoreData(String title, int size, LookHsContract.INewHsSCallBack cllback) {

        // Arguments go in the order limit, then page + 1. title is not passed to the request.
        NetUtil.getInstance().lookhsQuerynew(getBaseFragment(), limit, page + 1, new BaseObserver<LookHsResultBean>() {
            @Override
            public void onHandleSuccess(LookHsResultBean rsb) {
                page++;
                int count = size + rsb.getData().getItems().size();
                // The end flag is true once the shown items plus this page reach the server total;
                // for example, 30 shown plus 20 with total 50.
                cllback.onResult(true, rsb.getData().getItems(), page, count >= rsb.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed, which is at least 2, so the fragment takes its
                // loadMoreFail path.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(String title, LookHsContract.INewHsSCallBack cllback) {

        // The first page is built from local test data, not requested from the server
        LookHsResultBean newHouseResultBean = new LookHsResultBean();
        newHouseResultBean.initTestData();
        int count = newHouseResultBean.getData().getItems().size();
        // Resetting page makes the next load-more ask the server for page 2.
        page = 1;
        // The callback runs before requestResult returns.
        cllback.onResult(true, newHouseResultBean.getData().getItems(), page, count >= newHouseResultBean.getData().getTotal());
    }


}
