/*
 * Fetches pages of audit house entries through NetUtil and reports each outcome through
 * IAuditCallBack. Both requests share the page field: requestResult asks for page 1 and resets
 * page to 1 on success, while requestMoreData asks for page+1 and increments page only on success.
 * lastPage is true once the items already shown plus those just received reach the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.AuditHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AuditMode extends BaseMode implements AuditContract.IAuditMode {
    /**
     * Last page fetched successfully; a failed request leaves it unchanged, so the next load-more
     * asks for the same page again.
     */
    int page=1;
    int limit=30;
    boolean sucee;

    public AuditMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int s,String keys, AuditContract.IAuditCallBack callBack) {
            AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
            newHouseReqBean.setPage(page+1);
            newHouseReqBean.setLimit(limit);



            NetUtil.getInstance().myAuditHouseQuery( getBaseFragment(), newHouseReqBean, new BaseObserver<AuditHouseResultBean>() {
                @Override
                public void onHandleSuccess(AuditHouseResultBean oldHouseResultBean) {
                    page++;
                    // Example with limit 30 and total 75: s=60 and 15 new items give t=75, and
                    // 75>=75 marks the last page.
                    int t=s+oldHouseResultBean.getData().getItems().size();
                    callBack.onResult(true,oldHouseResultBean.getData().getItems(),page,t>=oldHouseResultBean.getData().getTotal());

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // report the page that failed, so the list is not reset as a first page
                    callBack.onResult(false,null,page+1,false);
                }
            });
    }

    @Override
    public void requestResult(String keys, AuditContract.IAuditCallBack callBack) {

            AuditHouseReqBean newHouseReqBean = new AuditHouseReqBean();
            newHouseReqBean.setPage(1);
            newHouseReqBean.setLimit(limit);



            NetUtil.getInstance().myAuditHouseQuery( getBaseFragment(), newHouseReqBean, new BaseObserver<AuditHouseResultBean>() {
                @Override
                public void onHandleSuccess(AuditHouseResultBean oldHouseResultBean) {
                    int t=oldHouseResultBean.getData().getItems().size();
                    // Here t counts only this page, because a first page starts the list afresh:
                    // 30 items against a total of 45 means more pages follow.
                    page=1;
                    callBack.onResult(true,oldHouseResultBean.getData().getItems(),page,t>=oldHouseResultBean.getData().getTotal());

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // Reports page 1, so the view handles the failure as a first-page result.
                    callBack.onResult(false,null,1,false);
                }
            });

    }
}
