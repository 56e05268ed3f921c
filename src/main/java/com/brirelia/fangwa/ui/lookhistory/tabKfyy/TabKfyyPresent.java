/*
 * Passes the history tab's requests to a TabKfyyMode and hands every callback, success or failure,
 * unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.lookhistory.tabKfyy;

import android.content.Context;

import com.brirelia.fangwa.bean.HistoryHouseBean;

import java.util.ArrayList;

public class TabKfyyPresent implements TabKfyyContract.ILeaseHSPresenter {
    Context mContext;
    TabKfyyContract.ILeaseHSView iPageView;
    TabKfyyContract.ILeaseHSMode pageModel;

    public TabKfyyPresent(TabKfyyContract.ILeaseHSView iPageView) {
        this.iPageView = iPageView;
        // The mode is built from the view's fragment, so getThisFragment() must already return it
        // when the presenter is created.
        pageModel = new TabKfyyMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMoreData(int type) {
        // The adapter size is read when the request starts, not when the answer arrives, and it
        // feeds the mode's last-page test.
        pageModel.requestMoreData(type, iPageView.getAdapterSize(), new TabKfyyContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HistoryHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData(int type) {
        pageModel.requestResult(type, new TabKfyyContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<HistoryHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
