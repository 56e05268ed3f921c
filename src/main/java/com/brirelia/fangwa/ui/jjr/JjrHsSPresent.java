/*
 * Connects the agent listing view to JjrHsSMode. List requests read the view's title and current
 * adapter size and pass results straight to getDatas. Follow and unfollow calls wrap the request
 * in a dialog progress and update the view only on success.
 */
package com.brirelia.fangwa.ui.jjr;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.util.ArrayList;

public class JjrHsSPresent implements JjrHsSContract.INewHsSPresenter {

    Context mContext;
    JjrHsSContract.INewHsSResultView iPageView;
    JjrHsSContract.ISearchMode pageModel;


       public JjrHsSPresent(JjrHsSContract.INewHsSResultView   v) {
        iPageView=v;
        // Binds the model to the view's fragment, which the model hands to each NetUtil call.
        pageModel=new JjrHsSMode(v.getThisFragment());
    }
    @Override
    public void requestMoreData() {
        // The adapter size lets the model decide completeness by adding the new item count to what
        // is already shown.
        pageModel.requestMoreData(iPageView.getTitle(),iPageView.getAdapterSize(), new JjrHsSContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete) {
                iPageView.getDatas(sucess,datas,page,complete);
            }
        });

    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getTitle(),new JjrHsSContract.INewHsSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> datas, int page, boolean complete) {
                iPageView.getDatas(sucess,datas,page,complete);
            }
        });
    }

    @Override
    public void requestgz(String id) {
        iPageView.showDialogProgress("");
        pageModel.requestgz(id ,new JjrHsSContract.INewHourseGzCallBack() {

            @Override
            public void onResult(BaseBean newHouseBean) {
                // The label must be updated here because the fragment decides between follow and
                // unfollow from its text.
                iPageView.onguazhusucess();
                iPageView.showToast("关注成功！");
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(int code, String msg) {
                // A failure only dismisses the dialog and leaves the follow label and icon
                // unchanged, so the next tap repeats the same request.
                iPageView.hideDialogProgress();
            }
        });
    }

    @Override
    public void canrequestgz(String id) {
        iPageView.showDialogProgress("");
        pageModel.canrequestgz(id ,new JjrHsSContract.INewHourseGzCallBack() {

            @Override
            public void onResult(BaseBean newHouseBean) {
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
}
