/*
 * Groups the view, model, callback and presenter interfaces of the single-image-list submission
 * form, so the presenter reaches the view and model only through these types. The model reports
 * back through IPageResultCallBack with either the result bean or a code and message.
 */
package com.brirelia.fangwa.ui.fabu.old;

import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FabuContract {
    /**
     * V层接口
     */
    interface IPageView extends IBaseView{
        /**
         * Local paths or http addresses of the images; FabuMode uploads the paths and keeps the
         * addresses.
         */
        ArrayList<String> getListFile();
        void onSu();
        void onFailed(int code,String msg);
        AddHouseReqBean getRqBean();
        @Override
        void onBack();
    }

    /**
     * M层接口
     */
    interface IPageMode{
        //queding
        void requestResult(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, FabuContract.IPageResultCallBack n);
        //watingq
        void requestResultWt(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, FabuContract.IPageResultCallBack n);
    }
    /**
     * M层 回调接口
     */
    interface IPageResultCallBack {
        void onResult(BaseBeanSub str);
        void onFailed(int code,String msg);
    }

    /**
     * P层接口
     */
    interface IPagePresenter{
        void requestData(String orderno);
    }
}
