/*
 * Forwards each view request to QFFbxqMode and hands every result straight back to the view's
 * getDatas. It holds no paging state of its own, because the page number lives in the mode.
 */
package com.brirelia.fangwa.ui.qiangfan.tabban;

import android.content.Context;

import com.brirelia.fangwa.bean.KFxqBean;

import java.util.ArrayList;

public class QFFbxqPresent implements QFFbxqContract.INewHSPresenter {

    Context mContext;
    QFFbxqContract.INewHSView iPageView;
    QFFbxqContract.INewHSMode pageModel;


    public QFFbxqPresent(QFFbxqContract.INewHSView v) {
        iPageView = v;
        // The mode passes this fragment to NetUtil on each query.
        pageModel = new QFFbxqMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData() {
        // The adapter size is read when the request starts. The mode adds the new page's item
        // count to it to decide whether this is the last page.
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
