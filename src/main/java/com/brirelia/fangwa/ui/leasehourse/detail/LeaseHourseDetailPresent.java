/*
 * Connects the detail view to a LeaseHourseDetailMode built from the view's fragment. The three
 * detail loads and the follow and unfollow actions show a progress dialog first and hide it in
 * every callback, success or failure. Detail results, including null after an error, go straight
 * to showDetail. The listing loads show no dialog and pass the model's result to getDatas
 * unchanged.
 */
package com.brirelia.fangwa.ui.leasehourse.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.LeaseHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.IHSCallBack;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailCallBack;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailMode;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailPresenter;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.ILeaseHourseDetailView;
import com.brirelia.fangwa.ui.leasehourse.detail.LeaseHourseDetailContract.INewHourseGzCallBack;

import java.util.ArrayList;

public class LeaseHourseDetailPresent implements ILeaseHourseDetailPresenter {
    ILeaseHourseDetailView iPageView;
    ILeaseHourseDetailMode pageModel;

    Context mContext;

    public LeaseHourseDetailPresent(ILeaseHourseDetailView v) {
        iPageView = v;
        // The model is created from the view's fragment, so the view must already return its
        // fragment when the presenter is constructed.
        pageModel = new LeaseHourseDetailMode(iPageView.getThisFragment());
    }

    @Override
    public void requestDataQf2(String code) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf2(code, new ILeaseHourseDetailCallBack() {
            @Override
            public void onResult(LeaseHouseDetailBean newHouseBean) {
                // showDetail runs before the dialog is hidden and receives null when the request
                // failed.
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });

    }

    @Override
    public void requestData(boolean my, String code) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(my, code, new ILeaseHourseDetailCallBack() {
            @Override
            public void onResult(LeaseHouseDetailBean newHouseBean) {
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestDataQf(String code) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf(code, new ILeaseHourseDetailCallBack() {
            @Override
            public void onResult(LeaseHouseDetailBean newHouseBean) {
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestgz(String code) {
        iPageView.showDialogProgress("");
        pageModel.requestgz(code, new INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean newHouseBean) {
                // On success the view updates its follow state before the toast; on failure only
                // the dialog is closed and no message is shown here.
                iPageView.onguazhusucess();
                iPageView.showToast("关注成功！");
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code, String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void canrequestgz(String code) {
        iPageView.showDialogProgress("");
        pageModel.canrequestgz(code, new INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean newHouseBean) {
                // Mirrors requestgz, calling oncanguanzhusucess and showing the cancel toast
                // instead.
                iPageView.oncanguanzhusucess();
                iPageView.showToast("取消关注成功！");
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code, String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestMoreData() {
        // The adapter size is read now, before the request, and the model adds the new page's item
        // count to it to decide lastPage.
        pageModel.requestMoreData(iPageView.getAdapterSize(),new IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> datas, int page, boolean lastPage) {
                // On failure sucess is false and datas is null, so getDatas must cope with a null
                // list.
                iPageView.getDatas(sucess,datas,page,lastPage);
            }
        });


    }

    @Override
    public void requestData() {
        // Reloads from page 1, which resets the model's page counter on success.
        pageModel.requestResult(new IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> datas, int page, boolean lastPage) {
                iPageView.getDatas(sucess,datas,page,lastPage);

            }
        });
    }
}
