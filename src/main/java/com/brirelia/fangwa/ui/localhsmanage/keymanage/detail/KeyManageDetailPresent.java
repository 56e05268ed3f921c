/*
 * Sits between the key-detail view and a KeyManageDetailMode built on the view's fragment. It
 * hands each result straight to the view's getDatas. It also keeps a running count of loaded list
 * items, which requestMoreData passes to the model so the model can judge the last page.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.detail;

import android.content.Context;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.net.RequstBean.KeyManageDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;

public class KeyManageDetailPresent implements KeyManageDetailContract.IPagePresenter {
    Context mContext;
    KeyManageDetailContract.IPageView iPageView;
    KeyManageDetailContract.IPageMode pageModel;
    /**
     * Items loaded so far: requestData sets it to the first page's count and each later page adds
     * its own, e.g. 15 then 15 gives 30.
     */
    int size=0;

    public KeyManageDetailPresent(KeyManageDetailContract.IPageView v) {
        this.iPageView = v;
        this.pageModel = new KeyManageDetailMode(v.getThisFragment());
    }

    @Override
    public void setData(KeyManageHsBean auditHsBean) {
        pageModel.setData(auditHsBean);
    }

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData(size,new KeyManageDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, KeyManageDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean,newHouseDetailResultBean,page,lastPage);
                // A failed next-page request passes a null list bean, so the count is not changed
                // when nothing new was loaded.
                if (keyManageDetailResultBean!=null)
                size+=keyManageDetailResultBean.getData().getItems().size();
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new KeyManageDetailContract.IPageResultCallBack() {
            @Override
            public void onResult(boolean sucess, KeyManageDetailResultBean keyManageDetailResultBean, LODetailResultBean newHouseDetailResultBean, int page, boolean lastPage) {
                iPageView.getDatas(sucess, keyManageDetailResultBean,newHouseDetailResultBean,page,lastPage);
                // Is also set when only the house request failed, because the list bean is then
                // still passed in.
                if (keyManageDetailResultBean!=null)
                size=keyManageDetailResultBean.getData().getItems().size();
            }
        });
    }
}
