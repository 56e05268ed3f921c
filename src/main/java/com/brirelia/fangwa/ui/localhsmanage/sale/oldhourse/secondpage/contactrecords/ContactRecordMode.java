/*
 * Fetches a house's contact change records ten at a time through NetUtil's LocalContactQuery. It
 * keeps the number of the last page loaded so that later calls can ask for the following one. Each
 * answer goes to the caller's callback with the items, the page number and whether all records are
 * now loaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords;

import com.brirelia.fangwa.bean.ContactRecordReqBean;
import com.brirelia.fangwa.bean.ContactRecordResultBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ContactRecordMode extends BaseMode implements ContactRecordContract.ContactRecordMode {
    /**
     * Last page loaded successfully. requestResult resets it to 1, and requestMoreData raises it
     * only after a page arrives, so after a failure the same next page is requested again.
     */
    int page = 1;
    int limit = 10;

    public ContactRecordMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, String hoursid, String houseType, ContactRecordContract.ContactRecordCallBack cllback) {
        ContactRecordReqBean reqBean = new ContactRecordReqBean();
        reqBean.setPage(page + 1);
        reqBean.setHouseId(hoursid);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(limit);
        NetUtil.getInstance().LocalContactQuery(getBaseFragment(), reqBean, new BaseObserver<ContactRecordResultBean>() {
            @Override
            public void onHandleSuccess(ContactRecordResultBean resultBean) {
                page++;
                // It is the last page when the rows already loaded plus this page reach the server
                // total; for example, 10 shown plus 10 more against a total of 25 gives 20 < 25,
                // and the next 5 give 25 >= 25.
                int total=size+resultBean.getData().getItems().size();
                cllback.onResult(true, resultBean.getData().getItems(), page, total>=resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure the page that failed is reported and the list is null.
                cllback.onResult(false,null,page+1,false);
            }
        });
    }

    @Override
    public void requestResult(String hoursid, String houseType, ContactRecordContract.ContactRecordCallBack cllback) {
        ContactRecordReqBean reqBean = new ContactRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(hoursid);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(limit);
        NetUtil.getInstance().LocalContactQuery(getBaseFragment(), reqBean, new BaseObserver<ContactRecordResultBean>() {
            @Override
            public void onHandleSuccess(ContactRecordResultBean resultBean) {
                // A successful refresh restarts paging, so the next requestMoreData asks for page
                // 2.
                page = 1;
                int total=resultBean.getData().getItems().size();
                cllback.onResult(true, resultBean.getData().getItems(), page, total>=resultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Failure reports page 1, so the view takes its page-1 branch rather than its
                // load-more failure branch.
                cllback.onResult(false,null,1,false);
            }
        });
    }





}
