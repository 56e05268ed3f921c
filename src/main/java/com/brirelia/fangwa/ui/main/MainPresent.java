/*
 * Connects the main view to MainMode. requestData loads the first page and requestMoreData loads
 * the next one; both hand the items, page and last-page flag to the view's getDatas. Banners are
 * shown only from a successful first-page load, and the load-more path drops them.
 */
package com.brirelia.fangwa.ui.main;

import android.content.Context;

import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.NewHouseBean;

import java.util.ArrayList;

public class MainPresent implements MainContract.IMainPresenter {
    MainContract.IMainView iPageView;
    MainContract.IMainMode pageModel;
    Context mContext;


    public MainPresent(MainContract.IMainView v) {
        iPageView = v;
        pageModel = new MainMode(v.getThisFragment());
    }


    @Override
    public void requestMoreData() {
        // The adapter size is read when the request starts, before the new page arrives.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new MainContract.IMainResultCallBack() {
            @Override
            public void onResult(boolean success, ArrayList<NewHouseBean> list, ArrayList<BannerBean> blist, int page, boolean lastPage) {
                iPageView.getDatas(success, list,page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {

        pageModel.requestResult(new MainContract.IMainResultCallBack() {
            @Override
            public void onResult(boolean success, ArrayList<NewHouseBean> list, ArrayList<BannerBean> blist, int page, boolean lastPage) {
                // requestResult always reports page 1, so this shows banners on every successful
                // refresh, before the list data.
                if (success&&page==1) {
                    iPageView.showBanner(blist);
                }
                iPageView.getDatas(success, list,page, lastPage);
            }
        });
    }
}
