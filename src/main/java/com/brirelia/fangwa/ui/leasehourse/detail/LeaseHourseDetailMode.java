/*
 * Issues the rental-house network requests through the NetUtil singleton and turns each response
 * into a contract callback. The three detail requests differ only in the NetUtil method they call
 * and deliver the detail data, or null on error. Follow and unfollow send the code with the value
 * "13" and report success and failure through separate callbacks. The two listing requests share
 * the page field: requestResult loads page 1 and resets it, while requestMoreData asks for page +
 * 1 and advances it only on success.
 */
package com.brirelia.fangwa.ui.leasehourse.detail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.IHSCallBack;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailCallBack;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailMode;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.INewHourseGzCallBack;

public class LeaseHourseDetailMode extends BaseMode implements ILeaseHourseDetailMode {
    public LeaseHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Number of the last listing page loaded; it starts at 1 and changes only inside the success
     * callbacks.
     */
    int page = 1;
    /**
     * Items requested per page in both listing queries.
     */
    int limit = 15;

    @Override
    public void requestDetailQf2(String code, ILeaseHourseDetailCallBack cllback) {
        NetUtil.getInstance().rentDetailQf2(getBaseFragment(), code, new BaseObserver<RentHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base observer's error handling runs first, then the callback gets null so
                // the presenter can still update the view and close its progress dialog.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestDetailQf(String code, ILeaseHourseDetailCallBack cllback) {
        NetUtil.getInstance().rentDetailQf(getBaseFragment(), code, new BaseObserver<RentHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseDetailResultBean newHouseDetailResultBean) {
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
    public void requestDetail(boolean my, String code, ILeaseHourseDetailCallBack cllback) {
        NetUtil.getInstance().rentDetail(getBaseFragment(), code, new BaseObserver<RentHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseDetailResultBean newHouseDetailResultBean) {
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
    public void requestgz(String code, INewHourseGzCallBack callBack) {
        NetUtil.getInstance().guanzhuhs(getBaseFragment(), code, "13", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean newHouseBean) {
                callBack.onResult(newHouseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Unlike the detail requests, a failure here reaches a separate onFaild with the
                // server code and message rather than a null result.
                callBack.onFaild(code, msg);
            }
        });
    }

    @Override
    public void canrequestgz(String code, INewHourseGzCallBack callBack) {
        NetUtil.getInstance().Cancleguanzhuhs(getBaseFragment(), code, "13", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean newHouseBean) {
                callBack.onResult(newHouseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code, msg);
            }
        });
    }

    @Override
    public void requestMoreData(int size, IHSCallBack cllback) {
        // Requests the page after the last loaded one, e.g. page 2 when page is 1; page itself
        // stays unchanged until the response succeeds, so a failed request asks for the same page
        // again next time.
        NetUtil.getInstance().myRentHouseQueryView(getBaseFragment(), limit, page + 1, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;
                // Total items shown after appending, e.g. size 15 plus 15 new items gives 30; with
                // a server total of 30 this is the last page, with 42 it is not.
                int count = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, count >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure no data is returned, the page that failed is reported and lastPage
                // is false.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }


    @Override
    public void requestResult(IHSCallBack cllback) {

        NetUtil.getInstance().myRentHouseQueryView(getBaseFragment(), limit, 1, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                int count;
                count = oldHouseResultBean.getData().getItems().size();
                // A successful first-page load resets paging so the next requestMoreData asks for
                // page 2.
                page = 1;
                // lastPage is true when the first page already holds every item, e.g. 8 items with
                // a total of 8.
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, count >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Failure reports page 1 with no data and leaves the page field as it was.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
