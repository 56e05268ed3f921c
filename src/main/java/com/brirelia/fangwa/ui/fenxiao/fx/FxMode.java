/*
 * Loads pages of FxHouseBean items for a house id through myFxHouseQueryRec, thirty items per
 * page. The page field is shared by both requests. A successful first-page load resets it to 1,
 * and each successful next-page load raises it by one. As a result, load-more asks for the page
 * after the last one that arrived.
 */
package com.brirelia.fangwa.ui.fenxiao.fx;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.FxReqBean;
import com.brirelia.fangwa.net.RequstBean.FxResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FxMode extends BaseMode implements FXContract.IMode {
    public FxMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Changes only on success, so a failed load-more leaves it as it was and the next attempt asks
     * for the same page. For example, after pages 1 and 2 have loaded, page is 2; if the request
     * for page 3 fails, page stays at 2.
     */
    int page = 1;
    int limit = 30;


    boolean sucee;

    @Override
    public void requestResult(String bianhao, FXContract.ICallBack cllback) {
        FxReqBean newHouseReqBean = new FxReqBean();
        newHouseReqBean.setHouseId(bianhao);
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myFxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<FxResultBean>() {
            @Override
            public void onHandleSuccess(FxResultBean newHouseResultBean) {
                page = 1;
                // Success reports lastPage as true, which FXFragment.addlist turns into a
                // loadMoreEnd call.
                cllback.onResult(true, newHouseResultBean.getData(), page, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure the list is null and the current page number is sent, so the view can
                // tell a first-page failure from a later one.
                cllback.onResult(false, null, page, false);
            }
        });
    }


    @Override
    public void requestMoreData(String bianhao, int pagecount, FXContract.ICallBack cllback) {
        FxReqBean newHouseReqBean = new FxReqBean();
        // The next page number comes from the page field, and the pagecount argument is not read.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setHouseId(bianhao);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myFxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<FxResultBean>() {
            @Override
            public void onHandleSuccess(FxResultBean newHouseResultBean) {

                page += 1;
                cllback.onResult(true, newHouseResultBean.getData(), page, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
