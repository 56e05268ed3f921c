/*
 * Fetches lease listing pages through NetUtil, 30 per page, and passes each result to a callback.
 * page holds the last page loaded: requestResult asks for page 1 and resets the counter on
 * success. requestMoreData asks for page+1 and advances the counter only on success, so a failed
 * load-more asks for the same page the next time. lastPage comes from comparing the rows held
 * against the server's total.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tablease;

import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class QFTabLeaseMode2 extends BaseMode implements QFTabLeaseContract2.ILeaseHSMode {

    /**
     * Last page loaded. Both requests share it, so a refresh also resets where later load-more
     * calls continue.
     */
    int page = 1;
    int limit = 30;
    boolean sucee;

    public QFTabLeaseMode2(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, LeaseDropDatasBean key,final LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        // Asks for the next page without advancing the counter yet; that happens only on success.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit( limit);
        NetUtil.getInstance().myRentHouseQueryKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;
                // Rows held after this page. Example: size 30 plus 30 new rows against a total of
                // 75 gives 60, which is not last. The next call adds 15 more, making 75, so
                // lastPage is true.
                int total = size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports the requested page number, which is at least 2, so the view takes its
                // load-more failure branch; the counter is not changed.
                cllback.onResult(false, null, page+1, false);
            }
        });
    }

    @Override
    public void requestResult(LeaseDropDatasBean key, final LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit( limit);
        NetUtil.getInstance().myRentHouseQueryKQconsume(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                // Only this page's count is compared. Example: 12 rows with a total of 12 marks
                // the list complete at once.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Passes the current counter, which is 1 unless a load-more has succeeded since
                // the last successful refresh.
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
