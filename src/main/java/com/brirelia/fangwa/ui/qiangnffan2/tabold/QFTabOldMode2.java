/*
 * Loads pages of OldHouseBean listings through NetUtil, 30 at a time, and reports each result to a
 * callback. page records the last page loaded. requestResult always asks for page 1 and resets the
 * counter on success. requestMoreData asks for page+1 and increments the counter only on success,
 * so a failed load-more retries the same page. The end of the list is detected by comparing the
 * rows held with the server total.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabold;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class QFTabOldMode2 extends BaseMode implements QFTabOldContract2.IOldHSMode {

    /**
     * Last page loaded; shared by both requests, so a successful refresh also resets where
     * load-more continues.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;

    public QFTabOldMode2(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, final OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        // Requests the next page while leaving the counter alone until the response succeeds.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myOldHouseQueryRecKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                page++;
                // Rows held after this page. Example: size 60 plus 10 new rows against a total of
                // 70 gives 70, so lastPage is true.
                int total= size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The reported page is at least 2, so the view handles this as a failed load-more;
                // the counter stays put.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }


    @Override
    public void requestResult(final OldHSContract.IOldHSCallBack cllback) {
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit( limit);
        NetUtil.getInstance().myOldHouseQueryRecKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                // Compares only the first page's count. Example: 30 rows against a total of 45 is
                // not last, so load-more stays open.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports 1, not the current counter, so the view treats this as a failed
                // refresh.
                cllback.onResult(false, null, 1, false);
            }
        });
    }

}
