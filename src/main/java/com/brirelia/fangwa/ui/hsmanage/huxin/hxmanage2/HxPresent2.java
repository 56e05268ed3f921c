/*
 * Connects the contract view to HxMode2, which is built from the view's fragment. Each request
 * goes to the model with the house id. Each callback is relayed unchanged to the view's getDatas,
 * so merging pages and filtering are left entirely to the view.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2;

import android.content.Context;

import com.brirelia.fangwa.bean.HxHouseBean;

import java.util.ArrayList;

public class HxPresent2 implements HXContract2.IHxPresenter {

    public HxPresent2(HXContract2.IHXView v) {
        this.iPageView = v;
        pageModel = new com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2.HxMode2(v.getThisFragment());
    }

    HXContract2.IHXView iPageView;
    HXContract2.IHXMode pageModel;

    Context mContext;

    @Override
    public void requestMoreData(String houseId) {
        pageModel.requestMoreData(houseId, iPageView.getAdapterSize(), new HXContract2.IHxCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HxHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(String houseId) {
        pageModel.requestResult(houseId, new HXContract2.IHxCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HxHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
