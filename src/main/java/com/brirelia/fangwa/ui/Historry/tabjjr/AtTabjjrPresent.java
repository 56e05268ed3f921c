/*
 * Relays between the fragment and AtTabjjrMode: each request reads what the model needs from the
 * view, then passes the model's result to getDatas unchanged.
 */
package com.brirelia.fangwa.ui.Historry.tabjjr;

import android.content.Context;

import com.brirelia.fangwa.bean.OtherBean;

import java.util.ArrayList;

public class AtTabjjrPresent implements AtTabjjrContract.ILeaseHSPresenter {

    AtTabjjrContract.ILeaseHSView iPageView;
    AtTabjjrContract.ILeaseHSMode pageModel;
    Context mContext;

    public AtTabjjrPresent(AtTabjjrContract.ILeaseHSView v)  {
        iPageView =v;
        // The model is built on the view's fragment, which its network calls receive.
        pageModel =new AtTabjjrMode(v.getThisFragment());
    }
    @Override
    public void requestMoreData() {
        // The adapter size is read when load-more starts, and that value feeds this request's
        // last-page check.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new AtTabjjrContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OtherBean> data,int page,boolean lastpage) {
                iPageView.getDatas(sucess,data,page,lastpage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new AtTabjjrContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<OtherBean> data, int page, boolean lastpage) {
                iPageView.getDatas(sucess,data,page,lastpage);
            }
        });
    }

}
