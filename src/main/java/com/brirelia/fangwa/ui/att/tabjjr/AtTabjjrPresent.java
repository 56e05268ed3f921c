/*
 * Relays list requests from the view to AtTabjjrMode and passes each result straight back through
 * the view's getDatas, adding no logic of its own.
 */
package com.brirelia.fangwa.ui.att.tabjjr;

import android.content.Context;

import com.brirelia.fangwa.bean.OtherBean;

import java.util.ArrayList;

public class AtTabjjrPresent implements AtTabjjrContract.ILeaseHSPresenter {

        Context mContext;
        AtTabjjrContract.ILeaseHSView iPageView;
        AtTabjjrContract.ILeaseHSMode pageModel;



        public AtTabjjrPresent( AtTabjjrContract.ILeaseHSView v){
            iPageView=v;
            // The model gets the view's fragment, which it hands to each NetUtil request.
            pageModel=new AtTabjjrMode(v.getThisFragment());
        }




        @Override
        public void requestMoreData() {
            // Reads the adapter's size now, before the request, so the model can use that count
            // and the new page to tell whether all items are loaded.
            pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(), new AtTabjjrContract.ILeaseHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<OtherBean> list,int page,boolean lastPage) {

                    iPageView.getDatas(sucess,list,page,lastPage);



                }
            });
        }

        @Override
        public void requestData() {
            pageModel.requestResult(iPageView.getReqData(), new AtTabjjrContract.ILeaseHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<OtherBean> list,int page,boolean lastPage) {
                    iPageView.getDatas(sucess,list,page,lastPage);
                }
            });


        }


}
