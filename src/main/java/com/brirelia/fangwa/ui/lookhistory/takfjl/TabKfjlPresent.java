/*
 * Connects the house-history view to TabKfjlMode: each request passes the list type through, and
 * each result goes unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.lookhistory.takfjl;

import android.content.Context;

import com.brirelia.fangwa.bean.HistoryHouseBean;

import java.util.ArrayList;

public class TabKfjlPresent implements TabKfjlContract.ILeaseHSPresenter {
    TabKfjlContract.ILeaseHSView iPageView;
    TabKfjlContract.ILeaseHSMode pageModel;
    Context mContext;

    public TabKfjlPresent(TabKfjlContract.ILeaseHSView iPageView) {
        this.iPageView = iPageView;
        // The model is built from the view's fragment, so the view must be able to return its
        // fragment while the presenter is being constructed.
        pageModel = new TabKfjlMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMoreData(int type) {
        // The adapter size is read when load-more starts, before the response arrives. The model
        // adds the new page to it to decide the end flag.
        pageModel.requestMoreData(type, iPageView.getAdapterSize(), new TabKfjlContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HistoryHouseBean> list, int page, boolean haslastpage) {

                iPageView.getDatas(sucess, list, page, haslastpage);
            }
        });
    }

    @Override
    public void requestData(int type) {
        // A refresh passes no size, because the model counts only the page-1 items.
        pageModel.requestResult(type, new TabKfjlContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HistoryHouseBean> list, int page, boolean haslastpage) {

                iPageView.getDatas(sucess, list, page, haslastpage);
            }
        });
    }


}
