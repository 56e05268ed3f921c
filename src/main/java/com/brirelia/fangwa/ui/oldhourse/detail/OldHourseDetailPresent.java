/*
 * Connects the detail view to OldHourseDetailMode. Each detail or follow call shows a progress
 * dialog, starts the matching model request and, in the callback, updates the view and hides the
 * dialog. The list calls skip the dialog and pass the model's page result straight to getDatas.
 */
package com.brirelia.fangwa.ui.oldhourse.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.bean.OldHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

public class OldHourseDetailPresent implements OldHourseDetailContract.IoldHourseDetailPresenter {
    OldHourseDetailContract.IoldHourseDetailView iPageView;
    OldHourseDetailContract.IoldHourseDetailMode pageModel;
    Context mContext;
    public OldHourseDetailPresent(OldHourseDetailContract.IoldHourseDetailView v){
        iPageView=v;
        // Ties the model to the view's own fragment, which the model passes to NetUtil with every
        // request.
        pageModel=new OldHourseDetailMode(v.getThisFragment());
    }

    @Override
    public void requestData(boolean my,String id) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(my,id, new OldHourseDetailContract.IoldHourseDetailCallBack() {
            @Override
            public void onResult(OldHouseDetailBean newHouseBean) {
                // A failed load arrives as null and is still passed to showDetail, so the view
                // must accept a null bean. The dialog is hidden in either case.
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestDataQf(String id) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf(id, new OldHourseDetailContract.IoldHourseDetailCallBack() {
            @Override
            public void onResult(OldHouseDetailBean newHouseBean) {
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestDataQf2(String id) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf2(id, new OldHourseDetailContract.IoldHourseDetailCallBack() {
            @Override
            public void onResult(OldHouseDetailBean newHouseBean) {
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestgz(String id) {
        iPageView.showDialogProgress("");
        pageModel.requestgz(id, new OldHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean newHouseBean) {
                iPageView.onguazhusucess();
                iPageView.showToast("关注成功！");
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code,String msg) {
                // Failures only close the dialog. No toast is shown and onguazhusucess is not
                // called.
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void canrequestgz(String id) {
        iPageView.showDialogProgress("");
        pageModel.canrequestgz(id, new OldHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean newHouseBean) {
                // Mirrors requestgz: on success the view's unfollow hook runs before the toast and
                // before the dialog closes.
                iPageView.oncanguanzhusucess();
                iPageView.showToast("取消关注成功！");
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code,String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestMoreData() {
        // Reads the adapter size when the request starts, not when it returns, and the model uses
        // it to decide lastPage.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHourseDetailContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Reloads from the first page. The model resets its page counter only if this request
        // succeeds.
        pageModel.requestResult(new OldHourseDetailContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
