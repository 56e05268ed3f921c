/*
 * Fetches system records for a house ten at a time. It uses localSystemQuery when the house type
 * is "10" and leaseSystemQuery for any other value. systemPage holds the page of the last
 * successful load: requestResult sets it to 1 on success, and requestMoreData asks for systemPage
 * + 1 and advances it only on success. Each reply goes to the callback with a page number and a
 * last-page flag. That flag comes from comparing the items now held with the server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class SystemRecordMode extends BaseMode implements SystemRecordContract.SystemRecordMode {
    /**
     * Starts at 1, and any successful requestResult resets it to 1.
     */
    int systemPage = 1;
    int systemLimit = 10;

    public SystemRecordMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, String houseId, String houseType, SystemRecordContract.SystemRecordCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        // After page 1 has loaded this asks for page 2. systemPage becomes 2 only if that reply
        // succeeds.
        reqBean.setPage(systemPage + 1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(systemLimit);
        // houseType must not be null, since equals is called on it.
        if(houseType.equals("10")){
            NetUtil.getInstance().localSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    systemPage++;
                    // size is the number of rows already shown. With 10 shown, 10 new and a total
                    // of 25, the sum is 20 and 20 >= 25 is false, so more pages remain. If the
                    // next page adds 5 more, 25 >= 25 marks the last page.
                    int total = size + resultBean.getData().getItems().size();
                    callback.onResult(true, resultBean.getData().getItems(), systemPage, total >= resultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On error systemPage is unchanged, and the view gets the page that failed
                    // with no data.
                    callback.onResult(false, null, systemPage + 1, false);
                }
            });
        }else {
            NetUtil.getInstance().leaseSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    systemPage++;
                    int total = size + resultBean.getData().getItems().size();
                    callback.onResult(true, resultBean.getData().getItems(), systemPage, total >= resultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    callback.onResult(false, null, systemPage + 1, false);
                }
            });
        }
    }

    @Override
    public void requestResult(String houseId, String houseType, SystemRecordContract.SystemRecordCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType(houseType);
        reqBean.setLimit(systemLimit);
        if(houseType.equals("10")){
            NetUtil.getInstance().localSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    // Resetting only on success keeps the old page count when a refresh fails.
                    systemPage = 1;

                    // For page 1 the returned items are the whole list, so their count alone is
                    // compared with the total. An empty reply with a total of 0 gives 0 >= 0,
                    // which marks the last page.
                    int total = resultBean.getData().getItems().size();
                    callback.onResult(true, resultBean.getData().getItems(), systemPage, total >= resultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // Reporting page 1 makes the view treat this as a failed refresh, so its rows
                    // stay unchanged.
                    callback.onResult(false, null, 1, false);
                }
            });
        }else {
            NetUtil.getInstance().leaseSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                    systemPage = 1;

                    int total = resultBean.getData().getItems().size();
                    callback.onResult(true, resultBean.getData().getItems(), systemPage, total >= resultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    callback.onResult(false, null, 1, false);
                }
            });
        }
    }


}
