/*
 * Fetches pages of audit entries through NetUtil.auditHouseQuery, 30 per page, and reports each
 * result to the caller's callback. requestResult loads page 1 and resets the page counter.
 * requestMoreData asks for the page after the counter and advances it only on success, so a first
 * load must come before load-more requests. The end flag compares the rows loaded so far with the
 * total the server returns.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit;

import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AuditHSMode extends BaseMode implements AuditHSContract.ILeaseHSMode {
    int limit;
    /**
     * Number of the last page loaded successfully; it starts at 1.
     */
    int page;
    boolean sucee;

    public AuditHSMode(BaseFragment baseFragment) {
        super(baseFragment);
        page = 1;
        limit = 30;
    }

    @Override
    public void requestMoreData(int size, AuditDropDatasBean key, AuditHSContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        // Asks for the page after the last one loaded; a failure leaves page unchanged, so the
        // same page is asked for again next time.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().auditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<AuditHouseResultBean>() {

            @Override
            public void onHandleSuccess(AuditHouseResultBean oldHouseResultBean) {
                page += 1;

                // size is the caller's current row count; for example, 30 rows loaded, 25 new
                // items and a total of 55 gives 55 >= 55, so the end flag is true.
                int all = oldHouseResultBean.getData().getItems().size() + size;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, all >= oldHouseResultBean.getData().getTotal());
            }


            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(AuditDropDatasBean key, AuditHSContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().auditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<AuditHouseResultBean>() {
            @Override
            public void onHandleSuccess(AuditHouseResultBean oldHouseResultBean) {
                int all = oldHouseResultBean.getData().getItems().size();
                // page is reset only on success, so after a failed refresh requestMoreData
                // continues from the old counter.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, all >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Errors report a null list together with page 1.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
