/*
 * Connects the new-house tab's view to TabNewMode. Each callback passes the model's outcome
 * unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.taHs.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;

import java.util.ArrayList;

public class TabNewPresent implements TabNewContract.IOldHSPresenter {

    TabNewContract.IOldHSView iPageView;
    Context mContext;
    TabNewContract.IOldHSMode pageModel;


    public TabNewPresent(TabNewContract.IOldHSView view) {
        this.iPageView = view;
        // The model is built with the view's fragment, which its network calls receive.
        pageModel = new TabNewMode(view.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The adapter's current size is passed along so the model can detect when everything on
        // the server is loaded.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new TabNewContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> data, int page, boolean lastPage) {
                iPageView.getDatas(sucess, data,page,lastPage);
            }
        });
    }
    @Override
    public void requestData() {
        pageModel.requestResult(new TabNewContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> data, int page, boolean lastPage) {
                iPageView.getDatas(sucess, data,page,lastPage);
            }
        });
    }
}
