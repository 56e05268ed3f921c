/*
 * Connects the OldHouseBean list view to QFTabOldMode2. Requests pass no filter key. Load-more
 * hands over the view's row count at the moment of the call. Both callbacks forward the model's
 * result unchanged to getDatas. The model is built from the view's fragment when the presenter is
 * constructed.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabold;

import android.content.Context;

import com.brirelia.fangwa.bean.OldHouseBean;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

import java.util.ArrayList;

public class QFTabOldPresent2 implements QFTabOldContract2.IOldHSPresenter {

    QFTabOldContract2.IOldHSView iPageView;
    QFTabOldContract2.IOldHSMode pageModel;
    Context mContext;

    public QFTabOldPresent2(QFTabOldContract2.IOldHSView b) {
        iPageView = b;
        pageModel = new QFTabOldMode2(b.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The row count is taken when the request starts and is used by the model to detect the
        // last page.
        pageModel.requestMoreData(iPageView.getAdapterSize(),new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // First-page load; a successful response sets the model's counter back to 1.
        pageModel.requestResult( new OldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OldHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
