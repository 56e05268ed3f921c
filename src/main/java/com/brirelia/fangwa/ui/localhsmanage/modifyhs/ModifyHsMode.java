/*
 * Loads the modified-house audit list page by page through NetUtil.modifyQuery, filtered by the
 * stage, keyword and company id in an AuditDropDatasBean. requestResult starts over at page 1 and
 * requestMoreData asks for the page after the stored one. Both share the page counter, which moves
 * only when a response succeeds. Each result goes back through the callback with a flag telling
 * whether every item is now loaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs;

import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ModifuAuditResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ModifyHsMode extends BaseMode implements ModifyHsContract.ILeaseHSMode {
    boolean sucee;
    /**
     * Last page loaded successfully; requestResult resets it to 1 and requestMoreData advances it.
     */
    int page=1;
    /**
     * Page size sent with every request.
     */
    int limit=30;
    public ModifyHsMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * size is the number of items already shown; it is added to the new batch to decide whether
     * the list has reached the server total.
     */
    @Override
    public void requestMoreData(int size,AuditDropDatasBean key,  ModifyHsContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean=new AuditHouseReqBean();
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance(). modifyQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<ModifuAuditResultBean>() {
            @Override
            public void onHandleSuccess(ModifuAuditResultBean oldHouseResultBean) {
                // The counter advances only on success, so after a failure the next call asks for
                // the same page again.
                page++;
                // Example: 30 shown plus 30 new gives 60, below a server total of 75, so loading
                // stays open; the next 15 make 75, which ends the list.
                int total=size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Failures pass a null list and the page that failed, and never mark the list as
                // ended.
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    @Override
    public void requestResult(AuditDropDatasBean key,ModifyHsContract.ILeaseHSCallBack cllback) {
        AuditHouseReqBean newHouseReqBean=new AuditHouseReqBean();
        newHouseReqBean.setStage(key.getStage());
        newHouseReqBean.setCompanyId(key.getCompanyId());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setKeyword(key.getKeyword());
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance(). modifyQuery(getBaseFragment(),newHouseReqBean, new BaseObserver<ModifuAuditResultBean>() {
            @Override
            public void onHandleSuccess(ModifuAuditResultBean oldHouseResultBean) {
                // On a fresh load, page 1 alone decides the end: if it holds fewer items than the
                // total, more pages may follow.
                int total=oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,1,false);
            }
        });
    }
}
