/*
 * Network model for the paged modification-audit list. It requests pages of 30 through NetUtil and
 * keeps in page the number of the last page that loaded. A successful first-page request resets
 * page to 1, and each successful next-page request moves it up by one.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AuditHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ModifuAuditResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HsModifyMode extends BaseMode implements HsModifyContract.IAuditMode {
    int page=1;
    int limit=30;
    boolean sucee;

    public HsModifyMode(BaseFragment  baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int firstResult, String searchText, final HsModifyContract.IAuditCallBack cllback) {
        AuditHouseReqBean newHouseReqBean=new AuditHouseReqBean();
        // Asks for the page after the last loaded one. page only moves once the reply succeeds, so
        // after a failure the same number is asked for again.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myModifyAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<ModifuAuditResultBean>() {
            @Override
            public void onHandleSuccess(ModifuAuditResultBean oldHouseResultBean) {
                page++;
                // firstResult is the number of rows already shown, and adding this page's count
                // and comparing with the server total tells whether all rows are loaded. For
                // example, 30 shown plus 12 new against a total of 42 gives 42 >= 42, so loading
                // ends.
                int datasize=firstResult+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true
                        ,oldHouseResultBean.getData().getItems()
                        ,page,datasize>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int errCode, String errMsg) {
                super.onHandleError(errCode, errMsg);
                // Reports page+1, which is never 1, so the fragment takes its appending branch and
                // marks load-more failed instead of replacing the list.
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    @Override
    public void requestResult(String searchText, final HsModifyContract.IAuditCallBack cllback) {
        AuditHouseReqBean newHouseReqBean=new AuditHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myModifyAuditHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<ModifuAuditResultBean>() {
            @Override
            public void onHandleSuccess(ModifuAuditResultBean oldHouseResultBean) {
                // Only this page's size counts here: 30 items against a total of 42 gives 30 < 42,
                // so more pages are expected.
                int datasize=oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true
                        ,oldHouseResultBean.getData().getItems()
                        ,page,datasize>=oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int errCode, String errMsg) {
                super.onHandleError(errCode, errMsg);
                cllback.onResult(false,null,1,false);
            }
        });
    }

}
