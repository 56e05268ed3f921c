/*
 * Connects the view to QFFbxqMode: each request reads the view's row count and filter, hands them
 * to the model, and relays the model's callback unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.qiangnffan2.tabban;

import android.content.Context;

import com.brirelia.fangwa.bean.KFxqBean;

import java.util.ArrayList;

public class QFFbxqPresent implements QFFbxqContract.INewHSPresenter {
    QFFbxqContract.INewHSView iPageView;
    QFFbxqContract.INewHSMode pageModel;
    Context mContext;

    public QFFbxqPresent(QFFbxqContract.INewHSView v) {
        this.iPageView = v;
        // getThisFragment supplies the BaseFragment that the model's constructor takes.
        this.pageModel = new QFFbxqMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The row count is read when the request starts, before the next page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new QFFbxqContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new QFFbxqContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KFxqBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }


}
