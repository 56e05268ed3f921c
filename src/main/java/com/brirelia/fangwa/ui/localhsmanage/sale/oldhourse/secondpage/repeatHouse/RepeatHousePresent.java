package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;

import java.util.ArrayList;

/**
 * Relays list requests from the view to a RepeatHouseMode built on the view's fragment, and
 * forwards every model result to the view's getDatas unchanged.
 */
public class RepeatHousePresent  implements RepeatHouseContract.IOldHSPresenter {
    //上下文
    Context mContext;
    //界面
    RepeatHouseContract.IOldHSView iPageView;
    //数据模型
    RepeatHouseContract.IOldHSMode pageModel;

    public RepeatHousePresent(RepeatHouseContract.IOldHSView v){
        iPageView=v;
        pageModel=new RepeatHouseMode(v.getThisFragment());

    }

    @Override
    public void requestMoreData(ArrayList<String> phones) {
        // The adapter size is read when the request starts, so rows added before the response
        // arrives are not counted in the completeness test.
        pageModel.requestMoreData(iPageView.getAdapterSize(),phones,new RepeatHouseContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete) {
                iPageView.getDatas(sucess,newMoreData,page,complete);
            }
        });


    }
    @Override
    public void requestData(ArrayList<String> phones) {
        // A first-page request carries no size, because the model compares only the new page
        // against the total.
        pageModel.requestResult(phones,new RepeatHouseContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete) {
                iPageView.getDatas(sucess,newMoreData,page,complete);

            }
        });

    }

}
