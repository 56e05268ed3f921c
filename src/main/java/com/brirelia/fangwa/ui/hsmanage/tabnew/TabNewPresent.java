/*
 * Connects the list fragment to TabNewMode: each request goes to the model, and every result is
 * passed unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.hsmanage.tabnew;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.newhourse.NewHSContract;

import java.util.ArrayList;

public class TabNewPresent  implements TabNewContract.INewHSPresenter {
    Context mContext;
    TabNewContract.INewHSView iPageView;
    TabNewContract.INewHSMode pageModel;

    public TabNewPresent(TabNewContract.INewHSView v) {
        iPageView=v;
        // The model is built on the view's fragment, which TabNewMode hands to NetUtil for its
        // requests.
        pageModel=new TabNewMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The current adapter row count goes to the model, so it can tell when the server total
        // has been reached.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<NewHouseBean> list, int page, boolean isComplete) {
                iPageView.getDatas(sucee,list,page,isComplete);
            }

        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucee, ArrayList<NewHouseBean> list, int page, boolean isComplete) {
                iPageView.getDatas(sucee,list,page,isComplete);
            }

        });
    }
}
