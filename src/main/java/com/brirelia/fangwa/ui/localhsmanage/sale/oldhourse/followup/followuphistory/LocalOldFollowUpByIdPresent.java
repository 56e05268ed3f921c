/*
 * Presenter that connects the follow-up history view to LocalOldFollowUpByIdMode. The mode is
 * created from the view's fragment in the constructor. requestData and requestMoreData read the
 * current filter bean from the view, call the mode, and forward every callback to the view's
 * getDatas with the success flag, list, page and last-page flag. The isaudio flag is read on each
 * request, so it must be set before a request for that request to use the other query call.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.followuphistory;

import android.content.Context;

import com.brirelia.fangwa.bean.dropmenu.LocalOldFolloupDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.LocalFollowUpResultBean;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu.LocalOldFollowUpTabTypeView;

import java.util.ArrayList;

public class LocalOldFollowUpByIdPresent  implements LocalOldFollowUpByIdContract.IOldHSPresenter {
    Context mContext;
    LocalOldFollowUpByIdContract.IOldHSMode pageModel;
    LocalOldFollowUpByIdContract.IOldHSView iPageView ;
    /**
     * Defaults to false, which makes the mode use processlistquery until setIsaudio(true) is
     * called.
     */
    boolean isaudio;
    public LocalOldFollowUpByIdPresent(LocalOldFollowUpByIdContract.IOldHSView v) {
        iPageView=v;
        pageModel=new LocalOldFollowUpByIdMode(v.getThisFragment());
    }

    /**
     * Only userId and houseType are copied into the new bean; the four dropdown views passed in
     * are not read, so time range and keyword stay unset.
     */
    public LocalOldFolloupDropDatasBean getDataFromView(String houseType,String userid, LocalOldHsTabCityView cityViewUtil, LocalOldFollowUpTabTypeView priceViewUtil, LocalOldHsTabTypeView zheZhaoView, LocalOldFollowUpTabMoreView moreViewUtil){
        LocalOldFolloupDropDatasBean localOldHouedsBean=new LocalOldFolloupDropDatasBean();
        localOldHouedsBean.setUserId(userid);
        localOldHouedsBean.setHouseType(houseType);
        return localOldHouedsBean;
    }

    public boolean isIsaudio() {
        return isaudio;
    }

    public void setIsaudio(boolean isaudio) {
        this.isaudio = isaudio;
    }


    @Override
    public void requestMoreData() {
        // The adapter size lets the mode add the new page's items to those already shown when it
        // decides whether the list is complete.
        pageModel.requestMoreData(isaudio,iPageView.getAdapterSize(),iPageView.getReqData(), new LocalOldFollowUpByIdContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // The progress dialog is shown here for the first-page load only; requestMoreData shows
        // none.
        iPageView.showDialogProgress("");
        pageModel.requestResult(isaudio,iPageView.getReqData(), new LocalOldFollowUpByIdContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess,ArrayList<LocalFollowUpResultBean.FollowUpBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
