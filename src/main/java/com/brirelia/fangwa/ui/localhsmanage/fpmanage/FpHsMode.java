/*
 * Sends the paged audit query to the server and tracks the last page loaded. requestResult fetches
 * page 1 and requestMoreData fetches page + 1, both with the filter from AuditDropDatasBean and a
 * limit of 30. Each result goes to the callback with its page number and whether all rows are now
 * loaded. The page counter changes only inside success handlers.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage;

import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.FpManageResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FpHsMode extends BaseMode implements FpHsContract.ILeaseHSMode {
    /**
     * Last page loaded successfully; requestMoreData asks for the page after it.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;

    public FpHsMode(BaseFragment context) {
        super(context);
    }

    @Override
    public void requestMoreData(int size, AuditDropDatasBean key, FpHsContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().FpQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<FpManageResultBean>() {
            @Override
            public void onHandleSuccess(FpManageResultBean oldHouseResultBean) {
                // Advanced only on success, so after a failure the next scroll asks for the same
                // page again.
                page++;
                int temp = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,
                        temp >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page + 1, which is never 1, so the fragment takes its append branch and
                // marks load-more as failed.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(AuditDropDatasBean key, FpHsContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().FpQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<FpManageResultBean>() {
            @Override
            public void onHandleSuccess(FpManageResultBean oldHouseResultBean) {
                // For the first page, the list is complete when the item count reaches the total,
                // for example 20 items of 20.
                int temp = oldHouseResultBean.getData().getItems().size();
                // page resets only on success. On error page 1 is reported, so the fragment
                // handles it as a failed refresh.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,
                        temp >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
