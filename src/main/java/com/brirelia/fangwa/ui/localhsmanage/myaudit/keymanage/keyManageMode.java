/*
 * Fetches the key-audit list page by page through NetUtil.myKeyAuditHouseQuery, 30 rows per
 * request, and reports each result to the presenter's callback. The page field holds the last page
 * loaded successfully. requestResult resets it to 1, while requestMoreData asks for page + 1 and
 * advances it only on success, so a failed load-more retries the same page.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class keyManageMode extends BaseMode implements keyManageContract.IAuditMode {
    int page = 1;
    int limit = 30;
    boolean sucee;

    public keyManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, String key, keyManageContract.IAuditCallBack callback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myKeyAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KeyManageResultBean>() {
            @Override
            public void onHandleSuccess(KeyManageResultBean oldHouseResultBean) {
                page++;
                // Last page when rows already shown plus rows received reach the server total:
                // with 30 shown, 30 received and a total of 60, 60 >= 60 gives lastPage true.
                int total = size + oldHouseResultBean.getData().getItems().size();
                callback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }


            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page + 1, which is never 1 here, so the fragment takes its load-more
                // branch and calls loadMoreFail.
                callback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(String key, keyManageContract.IAuditCallBack callback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myKeyAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KeyManageResultBean>() {
            @Override
            public void onHandleSuccess(KeyManageResultBean oldHouseResultBean) {
                // Example: 12 items received with a server total of 12 marks page 1 as the last
                // page, so load-more ends at once.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                callback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }


            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onResult(false, null, page, false);
            }
        });
    }



}
