/*
 * Builds a paged follow-up list request from the filter bean and sends it through one of two
 * NetUtil query calls, chosen by the isaudio flag. Results go to the callback as the items, a page
 * number and a last-page flag. The page field is the only state shared between the two methods.
 * requestResult always asks for page 1 and resets page to 1 on success. requestMoreData asks for
 * page+1 and only increments page when that request succeeds. The last-page flag compares the
 * items known so far against the total the server reports.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowupReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LocalOldFollowUpByIdMode extends BaseMode implements LocalOldFollowUpByIdContract.IOldHSMode {

    boolean sucee;
    /**
     * Last page loaded successfully; requestMoreData always asks for the page after this one.
     */
    int page=1;
    /**
     * Page size sent with every request, both first page and later pages.
     */
    int limit=30;
    public LocalOldFollowUpByIdMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(boolean isaudio,final int size,LocalOldFolloupDropDatasBean localOldHouedsBean, final LocalOldFollowUpByIdContract.IOldHSCallBack cllback) {
        LocalFollowupReqBean newHouseReqBean=new LocalFollowupReqBean();
        newHouseReqBean.setEndTime(localOldHouedsBean.getEndTime());
        newHouseReqBean.setStartTime(localOldHouedsBean.getStartTime());
        newHouseReqBean.setKeyword(localOldHouedsBean.getKeyword());
        newHouseReqBean.setUserId(localOldHouedsBean.getUserId());
        newHouseReqBean.setHouseType(localOldHouedsBean.getHouseType());
        // The request asks for page+1 without changing page, so a failed load leaves the counter
        // as it was and the same page is asked for again next time.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);
        // Both branches build the same request and use identical handlers; only the NetUtil call
        // differs.
        if(isaudio){
            NetUtil.getInstance().processlistquery2(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
                @Override
                public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
                    page++;
                    // Example: 30 items shown, 25 arrive and the server total is 55, so 55 >= 55
                    // and the callback is told this is the last page.
                    int total=size+oldHouseResultBean.getData().getItems().size();
                    cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On failure the callback gets the page that was attempted, an empty list and
                    // lastPage false; page itself stays unchanged.
                    cllback.onResult(false,null,page+1,false);
                }
            });
        }else{
            NetUtil.getInstance().processlistquery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
                @Override
                public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
                    page++;
                    int total=size+oldHouseResultBean.getData().getItems().size();
                    cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,page+1,false);
                }
            });
        }
    }

    @Override
    public void requestResult(boolean isaudio,LocalOldFolloupDropDatasBean localOldFolloupDropDatasBean, final LocalOldFollowUpByIdContract.IOldHSCallBack cllback) {
        LocalFollowupReqBean newHouseReqBean=new LocalFollowupReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setEndTime(localOldFolloupDropDatasBean.getEndTime());
        newHouseReqBean.setStartTime(localOldFolloupDropDatasBean.getStartTime());
        newHouseReqBean.setKeyword(localOldFolloupDropDatasBean.getKeyword());
        newHouseReqBean.setUserId(localOldFolloupDropDatasBean.getUserId());
        newHouseReqBean.setHouseType(localOldFolloupDropDatasBean.getHouseType());
        newHouseReqBean.setLimit(limit);
        if(isaudio){
            NetUtil.getInstance().processlistquery2(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
                @Override
                public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
                    int total=oldHouseResultBean.getData().getItems().size();
                    // page is reset only on success, so a later requestMoreData continues from
                    // page 2 after a good refresh.
                    page=1;
                    cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false,null,1,false);
                }
            });
        }else{
            NetUtil.getInstance().processlistquery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalFollowUpResultBean>() {
                @Override
                public void onHandleSuccess(LocalFollowUpResultBean oldHouseResultBean) {
                    // Example: 12 items arrive against a total of 12, so the first page is also
                    // reported as the last.
                    int total=oldHouseResultBean.getData().getItems().size();
                    page=1;
                    cllback.onResult(true,oldHouseResultBean.getData().getItems(),page,total>=oldHouseResultBean.getData().getTotal());
                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // A failed first-page load always reports page 1 and not last page.
                    cllback.onResult(false,null,1,false);
                }
            });
        }
    }
}
