/*
 * Presenter for a follow-up list that turns filter state into a request bean and forwards
 * first-page and next-page requests to a model built from the view's fragment. The view supplies
 * the adapter size and the current request bean at call time, and each result is passed unchanged
 * to the view's getDatas. The isaudio flag lives here and is sent with both kinds of request, so
 * it has to be set before requestData or requestMoreData runs.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup;

import android.content.Context;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LocalOldFollowUpPresent implements LocalOldFollowUpContract.IOldHSPresenter{
    LocalOldFollowUpContract.IOldHSView iPageView;
    LocalOldFollowUpContract.IOldHSMode pageModel;
    Context mContext;
    /**
     * Stays false until setIsaudio is called, and is read afresh on every request.
     */
    boolean isaudio;

    public LocalOldFollowUpPresent(LocalOldFollowUpContract.IOldHSView view){
        iPageView=view;
        pageModel=new LocalOldFollowUpMode(view.getThisFragment());
    }


    /**
     * Builds a fresh bean on each call. keyword and houseType are always copied, even when null,
     * while the user id and time range are copied only when the matching view is given.
     */
    @Override
    public LocalOldFolloupDropDatasBean getDataFromView(String type,String keyWord, LocalOldHsTabCityView tabCityView, LocalOldFollowUpTabTypeView tabTypeView, LocalOldHsTabTypeView localOldHsTabTypeView, LocalOldFollowUpTabMoreView tabMoreView){
        LocalOldFolloupDropDatasBean reqBean=new LocalOldFolloupDropDatasBean();

        // With no type view, or an empty selection, userId stays unset, so no follower filter is
        // applied.
        if(tabTypeView!=null&&!StringUtil.isStringEmpty(tabTypeView.getSelect())){
            reqBean.setUserId(tabTypeView.getSelect());
        }

        reqBean.setKeyword(keyWord);
        // Start and end are copied together from the time view, whatever values it currently
        // holds.
        if(tabMoreView!=null){
            reqBean.setStartTime(tabMoreView.getDataStart());
            reqBean.setEndTime(tabMoreView.getDataEnd());
        }
        reqBean.setHouseType(type);
        return reqBean;

    }

    public boolean isIsaudio() {
        return isaudio;
    }

    public void setIsaudio(boolean isaudio) {
        this.isaudio = isaudio;
    }

    @Override
    public void requestMoreData() {
        // The adapter size and the request bean are read from the view when this runs, so any
        // filter change made since the last load is included in the next-page request.
        pageModel.requestMoreData(isaudio,iPageView.getAdapterSize(), iPageView.getReqData(),  new LocalOldFollowUpContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> rows, int page,boolean complete) {
                iPageView.getDatas(sucess,rows,page,complete);
            }

        });
    }

    @Override
    public void requestData() {
        // A first-page request carries no adapter size. Its result still goes through getDatas,
        // and the view tells the pages apart by the page value it receives.
        pageModel.requestResult(isaudio,iPageView.getReqData(),  new LocalOldFollowUpContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> rows, int page,boolean complete) {
                iPageView.getDatas(sucess,rows,page,complete);
            }

        });
    }

}
