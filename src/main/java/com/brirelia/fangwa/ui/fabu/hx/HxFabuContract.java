/*
 * Groups the interfaces that link the page's view, presenter and model: the view supplies picture
 * paths and the request bean, the model sends them and answers through IPageResultCallBack, and
 * the presenter starts the call.
 */
package com.brirelia.fangwa.ui.fabu.hx;

import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class HxFabuContract {
    //View与Presenter的通信
    interface IPageView extends IBaseView {
        void onSu();//成功
        void onBack();
        ArrayList<String> getListFile();
        AddHouseHxReqBean getRqBean();

    }

    //请求结果回调
    interface IPageResultCallBack {
        void onResult(BaseBean result);
        void onFailed(int code,String msg);
    }

    //数据请求接口
    interface IPageMode {
        /**
         * Implementations report the outcome through cllback, either onResult or onFailed with a
         * code and message.
         */
        void requestResult(ArrayList<String> ff, AddHouseHxReqBean newHouseReqBean, IPageResultCallBack cllback);
    }

    //控制与现实的接口
    interface IPagePresenter {
        void requestData(String oerdrno);
    }
}
