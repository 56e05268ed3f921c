/*
 * Presenter that passes the view's province, city and district filter to FxBBMode and relays each
 * callback result to the view's getDatas, dropping the banner list argument.
 */
package com.brirelia.fangwa.ui.fxzj.fxbb;

import android.content.Context;

import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.FxNewHouseBean;

import java.util.ArrayList;

public class FxBBPresent implements FxBBContract.IMainPresenter {
    Context mContext;
    FxBBContract.IMainView iPageView;
    FxBBContract.IMainMode pageModel;

    public FxBBPresent(FxBBContract.IMainView v) {
        iPageView=v;
        // The model is bound to the view's fragment, which it hands to each network call.
        pageModel=new FxBBMode(v.getThisFragment());
    }

    @Override
    public void requestMoreData(String pri,String city,String dis) {
        // The current adapter size goes to the model, but the callback delivers only the newly
        // fetched page, not a combined list.
        pageModel.requestMoreData(pri,city,dis,iPageView.getAdapterSize(),new FxBBContract.IMainResultCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<FxNewHouseBean> list, ArrayList<BannerBean> blist,int page,boolean lastPage) {
                iPageView.getDatas(sucess, list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData(String pri,String city,String dis) {
        pageModel.requestResult(pri,city,dis,new FxBBContract.IMainResultCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<FxNewHouseBean> list, ArrayList<BannerBean> blist,int page,boolean lastPage) {
               iPageView.getDatas(sucess, list,page,lastPage);
            }
        });
    }
}
