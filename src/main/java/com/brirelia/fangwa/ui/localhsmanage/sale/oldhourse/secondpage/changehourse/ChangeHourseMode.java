/*
 * Queries users matching a keyword through KeyUserQuery, in pages of Limit (15), and records the
 * last loaded page in page. requestResult always asks for page 1 and resets page. requestMoreData
 * asks for page + 1 and increments page only on success, so after a failure the same page is
 * requested again. A result is complete once the listed items reach the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ChangeHourseMode extends BaseMode implements ChangeHourseContract.IPageMode {

    /**
     * Index of the last page successfully loaded; it is shared by both requests.
     */
    int page = 1;
    int Limit = 15;

    public ChangeHourseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String title, final ChangeHourseContract.IPageResultCallBack cllback) {
        KeyUserReqBean reqBean = new KeyUserReqBean();
        reqBean.setPage(1);
        reqBean.setLimit(Limit);
        reqBean.setKeyword(title);
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), reqBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean resultBean) {
                int numpage = resultBean.getData().getItems().size();
                page = 1;
                // The first page is complete when its own size covers the total, for example 12
                // items of total 12.
                cllback.onResult(true, resultBean.getData().getItems(), page, numpage >= resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1 with no list.
                cllback.onResult(false, null, 1, false);
            }
        });
    }

    @Override
    public void requestMoreData(String title, final int size, final ChangeHourseContract.IPageResultCallBack callback) {
        KeyUserReqBean reqBean = new KeyUserReqBean();
        // The counter is not advanced yet; that happens only in onHandleSuccess.
        reqBean.setPage(page + 1);
        reqBean.setLimit(Limit);
        reqBean.setKeyword(title);
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), reqBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean resultBean) {
                page++;
                // size is the adapter count before this page, for example 30 + 10 = 40, which
                // reaches a total of 40.
                int numpage = size + resultBean.getData().getItems().size();
                callback.onResult(true, resultBean.getData().getItems(), page, numpage >= resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page + 1 is always 2 or more, so the fragment treats this as a load-more failure
                // and keeps the existing rows.
                callback.onResult(false, null, page + 1, false);
            }
        });
    }

}
