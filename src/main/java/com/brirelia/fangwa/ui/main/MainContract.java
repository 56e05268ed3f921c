/*
 * Declares the view, presenter and model contracts for the main list screen and the callback that
 * carries one page of results. The presenter calls the model, the model answers through
 * IMainResultCallBack, and the presenter forwards houses and banners to the view.
 */
package com.brirelia.fangwa.ui.main;

import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class MainContract {
    //view层接口
    interface IMainView extends IBaseView {


        @Override
        void onBack();

        /**
         * Count of items already in the list; the model adds a new page's size to it to decide
         * whether the last page was reached.
         */
        int getAdapterSize();

        void showBanner(ArrayList<BannerBean> bannerlist);
        void getDatas(boolean success, ArrayList<NewHouseBean> list, int page, boolean lastPage);


    }
    //present层接口
    interface IMainPresenter {
        void requestData();
        void requestMoreData();

    }
    //model层接口
    interface IMainMode {
        void requestResult(IMainResultCallBack cllback);
        void requestMoreData(int size, IMainResultCallBack cllback);

    }
    interface IMainBannerResultCallBack {
        void onResult(ArrayList<String> list);//回调结果
    }
    interface IMainResultCallBack {
        void onResult(boolean success, ArrayList<NewHouseBean> list, ArrayList<BannerBean> blist, int page, boolean lastPage);//回调结果
    }
}
