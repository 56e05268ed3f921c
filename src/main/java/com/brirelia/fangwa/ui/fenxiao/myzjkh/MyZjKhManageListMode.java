/*
 * Builds customer-list requests from the filter bean and reports each page to a callback, keeping
 * the last loaded page number in page. requestResult fetches page 1 and resets the counter, while
 * requestMoreData asks for the next page and advances the counter only on success. Both flag the
 * last page once the rows loaded so far reach the server's total.
 */
package com.brirelia.fangwa.ui.fenxiao.myzjkh;

import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhReqBean;
import com.brirelia.fangwa.net.RequstBean.KhResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyZjKhManageListMode extends BaseMode implements MyZjKhManageListContract.IKhHSMode {
    boolean sucee;
    /**
     * Last page loaded successfully, starting at 1.
     */
    int page = 1;
    /**
     * Rows per page, sent with both kinds of request.
     */
    int limit = 30;

    public MyZjKhManageListMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * pageDatasize is the number of rows already shown, and lastpage adds this reply's rows to it.
     * For example, 30 shown plus 30 returned with a total of 55 gives 60 >= 55, so the end is
     * reached.
     */
    @Override
    public void requestMoreData(int pageDatasize, KhDropDatasBean key, MyZjKhManageListContract.IKhHSCallBack cllback) {
        final KhReqBean newHouseReqBean = new KhReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setUserId(key.getUserId());
        newHouseReqBean.setMobile(key.getMobile());
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        NetUtil.getInstance().myzjkhYjQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                // Advanced before the callback runs, so the callback receives the number of the
                // page just loaded.
                page++;
                int wholeSize = pageDatasize + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, wholeSize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // On failure the page that failed is reported and lastpage is false.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(KhDropDatasBean key, MyZjKhManageListContract.IKhHSCallBack cllback) {
        final KhReqBean newHouseReqBean = new KhReqBean();

        newHouseReqBean.setMobile(key.getMobile());
        // The page is always 1, and the counter is reset only when this request succeeds.
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setStartTime(key.getStartTime());
        newHouseReqBean.setEndTime(key.getEndTime());
        newHouseReqBean.setUserId(key.getUserId());
        newHouseReqBean.setState(key.getStage());
        newHouseReqBean.setHouseId(key.getHouseId());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myzjkhYjQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KhResultBean>() {
            @Override
            public void onHandleSuccess(KhResultBean oldHouseResultBean) {
                // Only this reply's rows count: with a limit of 30 and a total of 30, 30 >= 30
                // marks it as the last page.
                int wholeSize = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, wholeSize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String message) {
                super.onHandleError(code, message);
                // Reports page 1, which the fragment's addlist treats as a replace with null,
                // emptying the list.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
