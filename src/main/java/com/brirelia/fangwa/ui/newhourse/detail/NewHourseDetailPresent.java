/*
 * Relays the detail screen's requests to NewHourseDetailMode and hands each result back to the
 * view. The detail, follow and unfollow requests wrap the call in the view's dialog progress. The
 * two list requests show no dialog and pass each page straight to getDatas.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.NewHouseDetailBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

public class NewHourseDetailPresent implements  NewHourseDetailContract.INewHourseDetailPresenter{
    NewHourseDetailContract.INewHourseDetailView iPageView;
    NewHourseDetailContract.INewHourseDetailMode pageModel;
    Context mContext;
    /**
     * The model is built from the fragment the view returns, so the view must already supply its
     * fragment while it constructs this presenter.
     */
    public NewHourseDetailPresent(NewHourseDetailContract.INewHourseDetailView view){

        iPageView = view;

        pageModel = new NewHourseDetailMode(view.getThisFragment());
    }

    @Override
    public void requestDetail(String hid) {
        iPageView.showDialogProgress("");
        pageModel.requestDetail(hid, new NewHourseDetailContract.INewHourseDetailCallBack() {
            @Override
            public void onResult(NewHouseDetailBean newHouseBean) {
                iPageView.showDetail(newHouseBean);
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void requestgz(String hid) {
        iPageView.showDialogProgress("");
        pageModel.requestgz(hid, new NewHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean response) {
                iPageView.onguazhusucess();
                iPageView.showToast("关注成功！");
                iPageView.hideDialogProgress();
            }

            // On failure only the dialog closes. Neither onguazhusucess nor the success toast
            // runs.
            @Override
            public void onFaild(int code, String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void canrequestgz(String hid) {
        iPageView.showDialogProgress("");
        pageModel.canrequestgz(hid, new NewHourseDetailContract.INewHourseGzCallBack() {
            @Override
            public void onResult(BaseBean response) {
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
    public void requestMoreData(String hid) {
        // Passes the adapter's current item count along with the id. For example, after a first
        // page of 10 items the model receives 10. The result goes through the same getDatas path
        // as the first load.
        pageModel.requestMoreData(hid, iPageView.getAdapterSize(), new NewHourseDetailContract.IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> listdata, int page, boolean showNoMore) {
                iPageView.getDatas(sucess,listdata,page,showNoMore);
            }
        });
    }

    @Override
    public void requestDatalist(String hid) {
        // First list load for the project. addlist replaces the list when the returned page is 1
        // and appends otherwise.
        pageModel.requestResult(hid, new NewHourseDetailContract.IHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> listdata, int page, boolean showNoMore) {
                iPageView.getDatas(sucess,listdata,page,showNoMore);
            }
        });
    }
}
