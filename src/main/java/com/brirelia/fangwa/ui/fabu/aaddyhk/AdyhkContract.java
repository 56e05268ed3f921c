/*
 * Declares the view, presenter, model and callback interfaces of one page: the presenter takes an
 * id, the model receives the view's string list and AddHouseReqBean, and it reports back through
 * IPageResultCallBack with either a BaseBeanSub or a failure code and message.
 */
package com.brirelia.fangwa.ui.fabu.aaddyhk;

import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

/**
 * desc : mvp- 契约类
 */

public class AdyhkContract {
    interface IPageView extends IBaseView{
        void onBack();

        void onFailed(int code, String msg);

        void onSu();

        /**
         * Together with getRqBean, this supplies the inputs that both model methods take.
         */
        ArrayList<String> getListFile();

        AddHouseReqBean getRqBean();
    };

    /**
     * 定义Presenter 逻辑层 操作
     */
    interface IPagePresenter{
        void requestData(String id);
    };

    /**
     * 定义M 数据层 操作
     */
    interface IPageMode {
        void requestResult(ArrayList<String> list,AddHouseReqBean rqBean,IPageResultCallBack iPageResultCallBack);
        void requestResultWt(ArrayList<String> list, AddHouseReqBean rqBean, IPageResultCallBack iPageResultCallBack);
    };

    /**
     * 数据回调
     */
    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);
        void onFailed(int code,String msg);
    };
}
