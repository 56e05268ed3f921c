/*
 * Sends the fragment's refresh and load-more requests to an HxMode built on the view's fragment,
 * and passes every answer unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin;

import android.content.Context;

import com.brirelia.fangwa.bean.HxHouseBean;

import java.util.ArrayList;

public class HxPresent implements HXContract.IHxPresenter {
    HXContract.IHXMode pageModel;
    HXContract.IHXView iPageView;
    Context mContext;

    public HxPresent(HXContract.IHXView view) {
        iPageView = view;
        pageModel = new HxMode(view.getThisFragment());
    }


    @Override
    public void requestMoreData( String houseId) {
        // The adapter size is read from the view when the request is made and passed to the model
        // along with the house id.
        pageModel.requestMoreData(houseId,iPageView.getAdapterSize(), new HXContract.IHxCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore) {
                iPageView.getDatas(sucess, data, page, hasMore);
            }
        });

    }

    @Override
    public void requestData( String houseId) {
        pageModel.requestResult(houseId,new HXContract.IHxCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HxHouseBean> data, int page, boolean hasMore) {
                iPageView.getDatas(sucess, data, page, hasMore);
            }
        });
    }
}
