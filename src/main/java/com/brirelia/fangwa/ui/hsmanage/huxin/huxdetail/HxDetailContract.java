/*
 * Declares the contracts for the detail screen. The presenter asks the model for a detail by id
 * and a mode flag. The model answers through the callback with a detail bean, or with null when
 * the request fails.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail;

import com.brirelia.fangwa.bean.HxHouseBeanDetail;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class HxDetailContract {

    interface IHxDetailView extends IBaseView {
        void showDetail(HxHouseBeanDetail newHouseDeBean);
    }


    interface IHxDetailPresenter {
        void requestData(boolean mode, String id);
    }


    interface IHxDetailMode {
        void requestDetail(boolean mode, String houseid, IHxDetailCallBack cllback);
    }



    interface IHxDetailCallBack {
        void onResult(HxHouseBeanDetail newHouseBean);
    }


}
