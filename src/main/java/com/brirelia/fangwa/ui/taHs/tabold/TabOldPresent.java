/*
 * Connects the old-house list view to TabOldMode and passes each result straight back to the view.
 * It keeps no list state; the item count is read from the view at the moment more data is
 * requested.
 */
package com.brirelia.fangwa.ui.taHs.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class TabOldPresent implements TabOldContract.IOldHSPresenter {


    TabOldContract.IOldHSView iPageView;
    TabOldContract.IOldHSMode pageModel;
    Context mContext;


    public TabOldPresent(TabOldContract.IOldHSView v) {
        iPageView = v;
        // The model is built from the view's fragment, which the model's network calls receive.
        pageModel = new TabOldMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The size passed is the adapter's count at the moment of the request, which the model
        // uses to detect the last page.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess,ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list, page, lastPage);
            }
        });

    }

    @Override
    public void requestData() {
        pageModel.requestResult(new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess,ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list, page, lastPage);
            }
        });
    }


}
