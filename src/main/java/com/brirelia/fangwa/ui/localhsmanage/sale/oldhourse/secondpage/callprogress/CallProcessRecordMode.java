/*
 * Builds paged call-record queries and sends them through NetUtil, keeping the last successfully
 * loaded page in systemPage. requestResult always asks for page 1 and resets the counter on
 * success. requestMoreData asks for the next page and advances the counter only when the reply
 * succeeds, so a failed page is requested again the next time. Each reply sets lastPage by
 * comparing the rows held with the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class CallProcessRecordMode extends BaseMode implements CallProcessRecordContract.ProcessRecordMode {

    /**
     * Last page loaded successfully; it starts at 1 to match the first request.
     */
    int systemPage = 1;
    /**
     * Rows per page, sent as the limit on every request.
     */
    int systemLimit = 30;

    public CallProcessRecordMode(BaseFragment f) {
        super(f);
    }

    @Override
    public void requestMoreData(int size,String id,String housetype, final CallProcessRecordContract.ProcessRecordCallBack callBack) {

        CallProcessRecordReqBean bean = new CallProcessRecordReqBean();
        // Requests the page after the last loaded one without advancing the counter yet.
        bean.setPage(systemPage+1);
        bean.setHouseId(id);
        bean.setHouseType(housetype);
        bean.setLimit(systemLimit);
        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), bean, new BaseObserver<CallProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(CallProcessRecordResultBean result) {
                systemPage = systemPage + 1;
                // For example, 30 rows shown and 30 returned with a total of 75 gives 60 < 75, so
                // it is not the last page. The next call asks for page 3; with 60 shown and 15
                // returned it reaches 75 and ends loading.
                int pageSize = size + result.getData().getItems().size();
                boolean isLast = (pageSize >= result.getData().getTotal());
                callBack.onResult(true, result.getData().getItems(), systemPage, isLast);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the page that failed with null data, and never marks it as last.
                callBack.onResult(false, null, systemPage + 1, false);
            }
        });

    }

    @Override
    public void requestResult(String id, String housetype, final CallProcessRecordContract.ProcessRecordCallBack callBack) {

        CallProcessRecordReqBean bean = new CallProcessRecordReqBean();
        bean.setPage(1);
        bean.setHouseId(id);
        bean.setHouseType(housetype);
        bean.setLimit(systemLimit);

        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), bean, new BaseObserver<CallProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(CallProcessRecordResultBean result) {
                // A successful reload restarts paging, so the next load-more asks for page 2.
                systemPage = 1;
                int pageSize = result.getData().getItems().size();
                boolean isLast = (pageSize >= result.getData().getTotal());
                callBack.onResult(true, result.getData().getItems(), systemPage, isLast);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reporting page 1 makes the view take its reload branch even on failure.
                callBack.onResult(false, null, 1, false);
            }
        });

    }
}
