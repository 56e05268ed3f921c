/*
 * Fetches people matching a keyword from the server, 15 at a time, through NetUtil's KeyUserQuery,
 * and reports each page through the callback. The page field is the only state shared between
 * calls. A new query resets it to 1 and each successful load-more advances it, so the next
 * load-more follows the last page that arrived.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.searchKeyPerson;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KeyUserReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyUserResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class SearchKeyPersonMode extends BaseMode implements SearchKeyPersonContract.IPageMode {
    /**
     * Holds the last page received; requestMoreData asks for the page after it.
     */
    int page=1;
    int Limit=15;

    public SearchKeyPersonMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String title,final SearchKeyPersonContract.IPageResultCallBack cllback) {
        final KeyUserReqBean reqBean = new KeyUserReqBean();
        // A new query always asks for page 1. The page counter is reset when that request
        // completes.
        reqBean.setPage(1);
        reqBean.setLimit(Limit);
        reqBean.setKeyword(title);
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), reqBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean resultBean) {
                // Compares this page's item count with the server total. For example, 15 items of
                // 40 is not the last page, while 12 of 12 is.
                int total = resultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true, resultBean.getData().getItems(), page, total>=resultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int status, String msg) {
                super.onHandleError(status, msg);
                page=1;
                cllback.onResult(false, null, page, false);
            }
        });

    }

    @Override
    public void requestMoreData(String keyword,final int size,final SearchKeyPersonContract.IPageResultCallBack callback) {
        final KeyUserReqBean reqBean = new KeyUserReqBean();
        // The page is only advanced on success, so after a failure the next request asks for the
        // same page again.
        reqBean.setPage(page + 1);
        reqBean.setLimit(Limit);
        reqBean.setKeyword(keyword);
        NetUtil.getInstance().KeyUserQuery(getBaseFragment(), reqBean, new BaseObserver<KeyUserResultBean>() {
            @Override
            public void onHandleSuccess(KeyUserResultBean resultBean) {
                page++;
                // Adds the rows already shown to the new rows to decide the end. For example, 15
                // shown plus 15 new makes 30 of 40, which is not last; 30 plus 10 makes 40 of 40,
                // which is.
                int total=size+ resultBean.getData().getItems().size();
                callback.onResult(true, resultBean.getData().getItems(),page, total>=resultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int status, String msg) {
                super.onHandleError(status, msg);
                // report the page that failed, so a failed first load-more is not taken for a refresh
                callback.onResult(false, null,page + 1,false);
            }
        });
    }
}
