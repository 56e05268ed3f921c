/*
 * Declares how the branch-report screen's view, presenter and model talk to each other. The
 * presenter takes province, city and district ids for a first query or a next page, and the model
 * takes an explicit pageIndex for paging. Results come back through IMainResultCallBack with
 * houses, banners, a type code and a completion flag. The view receives the same values, without
 * banners, through getDatas.
 */
package com.brirelia.fangwa.ui.fxzj.fxbb;

import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.FxNewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FxBBContract {

    interface IMainResultCallBack {
        void onResult(boolean sucess, ArrayList<FxNewHouseBean> hs, ArrayList<BannerBean> banners, int tpye, boolean complete);
    }

    interface IMainPresenter {
        void requestData(String prenvid,String cityird,String disid);

        /**
         * 请求更多房源
         */
        void requestMoreData(String prenvid,String cityird,String disid);
    }

    interface IMainMode {
        void requestResult(String prenvid,String cityird,String disid,IMainResultCallBack iMainResultCallBack);

        void requestMoreData(String prenvid,String cityird,String disid,int pageIndex, IMainResultCallBack iMainResultCallBack);
    }

    interface IMainView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<FxNewHouseBean> hs, int tpye, boolean complete);

        @Override
        void onBack();
        /**
         * Reports how many listings are loaded; the fragment answers with the size of its
         * adapter's data list.
         */
        int getAdapterSize();

    }
}
