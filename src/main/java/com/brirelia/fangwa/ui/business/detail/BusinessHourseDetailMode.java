/*
 * Carries out the network calls for the business-house detail screen through NetUtil, each bound
 * to the owning fragment and answered by a BaseObserver. Results are passed to contract callbacks,
 * and errors are turned into null or failure values after the base handler runs. The page field is
 * shared by the two list methods: requestResult resets it to the first page, and requestMoreData
 * advances it only after a successful load.
 */
package com.brirelia.fangwa.ui.business.detail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BusHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class BusinessHourseDetailMode extends BaseMode implements BusinessHourseDetailContract.IBusinessHourseDetailMode {
    public BusinessHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Last page loaded successfully. It is changed only inside success handlers, so a failed load
     * leaves it as it was.
     */
    int page = 1;
    /**
     * Page size sent with both list requests.
     */
    int limit = 15;

    @Override
    public void requestDetailQf2(String houseId, BusinessHourseDetailContract.IBusinessHourseDetailCallBack cllback) {
        NetUtil.getInstance().busDetailQf2(getBaseFragment(),houseId, new BaseObserver<BusHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(BusHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestDetailQf(String houseId, BusinessHourseDetailContract.IBusinessHourseDetailCallBack cllback) {
        NetUtil.getInstance().busDetailQf(getBaseFragment(),houseId, new BaseObserver<BusHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(BusHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestDetail(boolean my, String houseId, BusinessHourseDetailContract.IBusinessHourseDetailCallBack cllback) {
        NetUtil.getInstance().busDetail(getBaseFragment(),houseId, new BaseObserver<BusHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(BusHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestgz(String houseId, BusinessHourseDetailContract.INewHourseGzCallBack callBack) {
        // The same fixed code "14" is sent with both the follow and the unfollow request.
        NetUtil.getInstance().guanzhuhs(getBaseFragment(), houseId, "14", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean bean) {
                callBack.onResult(bean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code, msg);
            }
        });
    }

    @Override
    public void canrequestgz(String houseId, BusinessHourseDetailContract.INewHourseGzCallBack callBack) {
        NetUtil.getInstance().Cancleguanzhuhs(getBaseFragment(), houseId, "14", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean bean) {
                callBack.onResult(bean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code, msg);
            }
        });
    }

    @Override
    public void requestMoreData(int size, BusinessHourseDetailContract.IHSCallBack cllback) {
        // Asks for page + 1 without moving page yet, so after a failure the next call asks for the
        // same page again.
        NetUtil.getInstance().myBusnissHouseQueryView(getBaseFragment(), limit, page + 1, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                page++;
                // Adds the new items to the count already shown. For example, 15 shown plus 13 new
                // gives 28, and against a server total of 28 isLast is true.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure the page that failed is reported and isLast is false, so loading
                // more stays possible.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(BusinessHourseDetailContract.IHSCallBack cllback) {
        // Always loads page 1, which restarts paging whatever page had been reached.
        NetUtil.getInstance().myBusnissHouseQueryView(getBaseFragment(), limit, 1, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                // Only this page's items are counted, so a first page holding every item sets
                // isLast straight away.
                int total = oldHouseResultBean.getData().getItems().size();
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
