/*
 * Fetches pages of 30 rows and keeps in page the last page loaded. requestResult always asks for
 * page 1 and resets page to 1 on success. requestMoreData asks for page + 1 and advances page only
 * on success, so a failed load-more asks for the same page again next time. Both set complete when
 * the rows now shown reach the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.FpManageResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class FPManageMode extends BaseMode implements FPManageContract.IAuditMode{
    public FPManageMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    boolean sucee;
    /**
     * One-based number of the last page loaded; load-more requests the next one.
     */
    int page = 1;
    int limit = 30;

    @Override
    public void requestMoreData(final int size,String key, final FPManageContract.IAuditCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().myFpAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<FpManageResultBean>() {
            @Override
            public void onHandleSuccess(FpManageResultBean oldHouseResultBean) {
                // Advanced before the callback, so type carries the page just loaded, such as 2,
                // which the fragment treats as rows to append.
                page++;
                // Example: 30 rows shown plus 30 new gives 60; against a total of 75 that is not
                // complete. The next page brings 15, so 75 >= 75 ends load-more.
                int total = size + oldHouseResultBean.getData().getItems().size();
               cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,
                        total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the requested page as type, with a null list.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }
    @Override
    public void requestResult(String key, final FPManageContract.IAuditCallBack cllback) {
        AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myFpAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<FpManageResultBean>() {
            @Override
            public void onHandleSuccess(FpManageResultBean oldHouseResultBean) {
                int total = oldHouseResultBean.getData().getItems().size();
                // Resetting here means a load-more after a refresh asks for page 2 again instead
                // of continuing from an older page.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,
                        total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
