/*
 * Loads key-management rows from the server, page by page, using a paging cursor kept in the page
 * field. requestResult always fetches page 1 and resets the cursor. requestMoreData asks for the
 * next page and advances the cursor only when that request succeeds. Both work out the last-page
 * flag by comparing the rows loaded so far with the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage;

import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KeyManageMode extends BaseMode implements KeyManageContract.ILeaseHSMode {

        /**
         * page is the last page loaded successfully; limit is the page size sent with every query.
         */
        int page = 1;
        int limit = 30;
        boolean sucee;

public KeyManageMode(BaseFragment baseFragment) {
        super(baseFragment);
        }

@Override
public void requestMoreData(final int size, AuditDropDatasBean key, final KeyManageContract.ILeaseHSCallBack cllback) {
    AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
    newHouseReqBean.setPage(page + 1);
    newHouseReqBean.setStage(key.getStage());
    newHouseReqBean.setKeyword(key.getKeyword());
    newHouseReqBean.setCompanyId(key.getCompanyId());
    newHouseReqBean.setLimit(limit);

    NetUtil.getInstance().keyManageQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KeyManageResultBean>() {
        @Override
        public void onHandleSuccess(KeyManageResultBean oldHouseResultBean) {
            page++;
            // With limit 30 and a total of 75: 30 shown plus 30 new is 60, which is less than 75,
            // so more pages remain. On the next call, 60 plus 15 is 75, which meets the total and
            // ends paging.
            int alSise = size + oldHouseResultBean.getData().getItems().size();
            cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, alSise >= oldHouseResultBean.getData().getTotal());
        }

        @Override
        public void onHandleError(int code, String msg) {
            super.onHandleError(code, msg);
            // Reports the page that failed, above 1, so the view handles it as a failed load-more.
            cllback.onResult(false, null, page + 1, false);
        }
    });

}

@Override
public void requestResult(AuditDropDatasBean key, final KeyManageContract.ILeaseHSCallBack cllback) {
    AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
    newHouseReqBean.setStage(key.getStage());
    newHouseReqBean.setCompanyId(key.getCompanyId());
    newHouseReqBean.setPage(1);
    newHouseReqBean.setKeyword(key.getKeyword());
    newHouseReqBean.setLimit(limit);
    NetUtil.getInstance().keyManageQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<KeyManageResultBean>() {
        @Override
        public void onHandleSuccess(KeyManageResultBean oldHouseResultBean) {
            int alSise = oldHouseResultBean.getData().getItems().size();
            // Set only on success, so a failed refresh keeps the previous cursor.
            page = 1;
            cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, alSise >= oldHouseResultBean.getData().getTotal());
        }

        @Override
        public void onHandleError(int code, String msg) {
            super.onHandleError(code, msg);
            cllback.onResult(false, null, 1, false);
        }
    });

}
}
