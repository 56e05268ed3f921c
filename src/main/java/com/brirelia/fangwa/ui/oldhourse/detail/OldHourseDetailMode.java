/*
 * Issues the detail, follow and list requests through the NetUtil singleton, binds each one to the
 * owning fragment, and turns every response into a presenter callback. Detail requests unwrap the
 * payload on success and report null on error. Follow and unfollow forward either the raw result
 * or the error code and message. Both list methods share the page counter, so requestResult must
 * run first to start at page 1 before requestMoreData advances it.
 */
package com.brirelia.fangwa.ui.oldhourse.detail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class OldHourseDetailMode extends BaseMode implements OldHourseDetailContract.IoldHourseDetailMode {
    /**
     * Holds the last page that loaded successfully. It changes only inside success handlers, so a
     * failed request leaves it as it was and a retry asks for the same page again.
     */
    int page=1;
    /**
     * Page size sent with every list request.
     */
    int limit=15;
    public OldHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestDetailQf2(String id, OldHourseDetailContract.IoldHourseDetailCallBack cllback) {
        NetUtil.getInstance().oldDetailQf2(getBaseFragment(), id, new BaseObserver<OldHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base handler runs first. A null detail then tells the presenter the load
                // failed, so it can still close its progress dialog.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestDetail(boolean my,String id, OldHourseDetailContract.IoldHourseDetailCallBack cllback) {
        NetUtil.getInstance().oldDetail(getBaseFragment(), id, new BaseObserver<OldHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    /**
     * Uses the same unwrap-or-null handling as requestDetail, but goes through
     * NetUtil.myoldDetail.
     */
    public void myrequestDetail(String id,  OldHourseDetailContract.IoldHourseDetailCallBack cllback){
        NetUtil.getInstance().myoldDetail(getBaseFragment(), id, new BaseObserver<OldHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseDetailResultBean newHouseDetailResultBean) {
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
    public void requestDetailQf(String id, OldHourseDetailContract.IoldHourseDetailCallBack cllback) {
        NetUtil.getInstance().oldDetailQf(getBaseFragment(), id, new BaseObserver<OldHouseDetailResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseDetailResultBean newHouseDetailResultBean) {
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
    public void requestgz(String id, OldHourseDetailContract.INewHourseGzCallBack callBack) {
        // Passes the same fixed string as canrequestgz. Success hands back the raw BaseBean, and
        // failure forwards the code and message so the presenter can hide its progress.
        NetUtil.getInstance().guanzhuhs(getBaseFragment(), id,"12", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                callBack.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code,msg);
            }
        });
    }

    @Override
    public void canrequestgz(String id, OldHourseDetailContract.INewHourseGzCallBack callBack) {
        NetUtil.getInstance().Cancleguanzhuhs(getBaseFragment(), id,"12", new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                callBack.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onFaild(code,msg);
            }
        });
    }

    @Override
    public void requestMoreData(int size,OldHourseDetailContract.IOldHSCallBack cllback) {
        // Asks for the page after the current one without changing page yet, so the counter moves
        // only after that page has arrived.
        NetUtil.getInstance().myOldHouseQueryRecView(getBaseFragment(), limit, page + 1, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                page++;
                // Adds this page's items to the count the view already had. For example, size 15
                // plus 13 new items against a server total of 28 gives 28 >= 28, so lastPage is
                // true.
                int total=size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page,total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports failure with the unchanged page number and lastPage set to false.
                cllback.onResult(false, null, page, false);
            }
        });
    }

    @Override
    public void requestResult(OldHourseDetailContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().myOldHouseQueryRecView(getBaseFragment(), limit, 1, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean oldHouseResultBean) {
                // A first page counts as the last page when its own item count already reaches the
                // server total, for example 10 items against a total of 10.
                int total = oldHouseResultBean.getData().getItems().size();
                // Resetting the counter here restarts paging, so the next requestMoreData asks for
                // page 2.
                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The counter is not reset on failure, so the reported page is whatever the
                // counter held before.
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
