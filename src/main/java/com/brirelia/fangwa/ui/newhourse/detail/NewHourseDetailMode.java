/*
 * Loads data for one new-house detail screen through NetUtil: the detail record, follow and
 * unfollow actions, and a paged list of houses queried by house id. The detail and follow calls
 * are single requests whose results go straight to their callbacks. The two list calls share the
 * page counter: requestResult fetches page 1, and requestMoreData fetches the page after the
 * counter and advances it only on success.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class NewHourseDetailMode extends BaseMode implements NewHourseDetailContract.INewHourseDetailMode {

    /**
     * page is the last list page loaded successfully, and limit is the page size sent with each
     * list request.
     */
    int page = 1;
    int limit = 30;

    public NewHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestDetail(String id, NewHourseDetailContract.INewHourseDetailCallBack cllback) {
        NetUtil.getInstance().newHsDetail(getBaseFragment(), id, new BaseObserver<NewHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseDetailResultBean data) {
                cllback.onResult(data.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failed detail request is reported as a null detail rather than through a
                // separate error call.
                cllback.onResult(null);

            }
        });

    }

    @Override
    public void requestgz(String id, final NewHourseDetailContract.INewHourseGzCallBack callBack) {
        // Follow and unfollow send the id with the same constant second argument and report
        // success or failure through the same callback type.
        NetUtil.getInstance().guanzhuhs(getBaseFragment(), id, "11", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean result) {

                callBack.onResult(result);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code, msg);


            }
        });

    }

    @Override
    public void canrequestgz(String id, final NewHourseDetailContract.INewHourseGzCallBack callBack) {
        NetUtil.getInstance().Cancleguanzhuhs(getBaseFragment(), id, "11", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean result) {

                callBack.onResult(result);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code, msg);


            }
        });
    }

    /**
     * Unlike the filtered list, this query carries only the house id, page and limit.
     */
    @Override
    public void requestMoreData(String hid, int size, NewHourseDetailContract.IHSCallBack cllback) {
        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        // The counter is only read here, so a failure leaves it unchanged and the same page is
        // asked for again on the next call.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setHouseId(hid);

        NetUtil.getInstance().newViewHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean t) {
                // Example: 30 shown plus 30 new against a total of 45 gives 60 >= 45, so this page
                // is reported as last.
                page++;
                int size1 = size + t.getData().getItems().size();
                cllback.onResult(true, t.getData().getItems(), page, size1 >= t.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure reports the page that failed and keeps isLast false.
                cllback.onResult(false, null, page + 1, false);

            }
        });
    }

    @Override
    public void requestResult(String hid, NewHourseDetailContract.IHSCallBack cllback) {
        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setHouseId(hid);

        NetUtil.getInstance().newViewHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean t) {
                // isLast compares only this page's count with the total: 8 items of 8 is last,
                // while 30 of 45 is not.
                int size = t.getData().getItems().size();
                // The counter returns to 1 only when the first page succeeds. A failed refresh
                // keeps the earlier page value but reports page 1.
                page = 1;
                cllback.onResult(true, t.getData().getItems(), page, size >= t.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, 1, false);
            }
        });
    }


}
