/*
 * Forwards the view's load requests to AtTabLeaseMode and hands each result unchanged to the
 * view's getDatas.
 */
package com.brirelia.fangwa.ui.att.tablease;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

import java.util.ArrayList;

public class AtTabLeasePresent implements AtTabLeaseContract.ILeaseHSPresenter {

        Context mContext;
        AtTabLeaseContract.ILeaseHSView iPageView;
        AtTabLeaseContract.ILeaseHSMode pageModel;



        public AtTabLeasePresent( AtTabLeaseContract.ILeaseHSView v){
            iPageView=v;
            // The model receives the view's fragment, which each NetUtil call in it is given.
            pageModel=new AtTabLeaseMode(v.getThisFragment());
        }




        @Override
        public void requestMoreData() {
            // The callback is LeaseHSContract's type because that is what
            // AtTabLeaseContract.ILeaseHSMode declares. The adapter size is read now, before the
            // request, for the model's last-page test.
            pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list,int page,boolean lastPage) {

                    iPageView.getDatas(sucess,list,page,lastPage);



                }
            });
        }

        @Override
        public void requestData() {
            // Refresh path: on success the model resets its page counter to 1 and the view
            // replaces its data.
            pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
                @Override
                public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list,int page,boolean lastPage) {
                    iPageView.getDatas(sucess,list,page,lastPage);
                }
            });


        }


}
