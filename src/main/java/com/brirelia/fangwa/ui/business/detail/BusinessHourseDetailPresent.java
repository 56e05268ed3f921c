/*
 * Presents the business-house detail screen by turning view requests into model calls and model
 * callbacks into view updates. The model is built from the view's fragment when the presenter is
 * constructed. The detail, follow and unfollow requests show a progress dialog before the call and
 * hide it in every callback. The two list requests pass their results straight to getDatas.
 */
package com.brirelia.fangwa.ui.business.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.BusinessHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

public class BusinessHourseDetailPresent implements BusinessHourseDetailContract.IBusinessHourseDetailPresenter {
    BusinessHourseDetailContract.IBusinessHourseDetailMode pageModel;
    BusinessHourseDetailContract.IBusinessHourseDetailView iPageView;
    Context mContext;

    public BusinessHourseDetailPresent(BusinessHourseDetailContract.IBusinessHourseDetailView _iPageView) {
        iPageView = _iPageView;
        // The model uses the view's fragment for its network calls, so the view must already have
        // its fragment when the presenter is built.
        pageModel = new BusinessHourseDetailMode(_iPageView.getThisFragment());
    }
    @Override
    public void requestDataQf2(String houseId) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf2(houseId, new BusinessHourseDetailContract.IBusinessHourseDetailCallBack() {
            @Override
            public void onResult(BusinessHouseDetailBean bean) {
                // showDetail runs even when bean is null after an error, and the dialog is hidden
                // afterwards either way.
                iPageView.showDetail(bean);
                iPageView.hideDialogProgress();
            }
        });
    }
    @Override
    public void requestDataQf(String houseId) {
        iPageView.showDialogProgress("");
        pageModel.requestDetailQf(houseId, new BusinessHourseDetailContract.IBusinessHourseDetailCallBack() {
            @Override
            public void onResult(BusinessHouseDetailBean bean) {
                iPageView.showDetail(bean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestData(boolean my, String houseId) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(my,houseId, new BusinessHourseDetailContract.IBusinessHourseDetailCallBack() {
            @Override
            public void onResult(BusinessHouseDetailBean bean) {
                iPageView.showDetail(bean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestgz(String houseId) {
        iPageView.showDialogProgress("");
        // Only success notifies the view and shows a toast. A failure just hides the dialog and
        // leaves the follow state unchanged.
        pageModel.requestgz(houseId, new BusinessHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean bean) {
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
    public void canrequestgz(String houseId) {
        iPageView.showDialogProgress("");
        // Mirrors requestgz: the view learns of the unfollow only on success.
        pageModel.canrequestgz(houseId, new BusinessHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean bean) {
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
        // The current adapter size is read when the request starts, and the model uses it to
        // decide isLast.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new BusinessHourseDetailContract.IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int pageNo, boolean isLast) {
                iPageView.getDatas(sucess, datas, pageNo, isLast);
            }
        });
    }

    @Override
    public void requestData() {
        // Unlike the detail requests, the list loads show no progress dialog.
        pageModel.requestResult(new BusinessHourseDetailContract.IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> datas, int pageNo, boolean isLast) {
                iPageView.getDatas(sucess, datas, pageNo, isLast);
            }
        });
    }
}
