/*
 * Declares the view, presenter, model and callback interfaces for submitting an edited photo list.
 * The view supplies the request bean and the photo paths, and it receives a plain success, a
 * success with a sub message, or a failure. The model takes the same list and bean and reports
 * back through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.FbReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

//********************************************************************
//MVP模式接口类
//V,M,P三个接口
//********************************************************************
public class EditFbContract {

    /**
     * 1
     * V层接口
     */
    interface IPageView extends IBaseView {
        void onBack();

        void onSu();

        void onSuSub(BaseBeanSub.Sub sub);

        void onFailed(int type, String msg);

        FbReqBean getRqBean();

        ArrayList<String> getListFile();
    }

    /**
     * 2
     * P层接口
     */
    interface IPagePresenter {
        void requestData(String data);
    }

    /**
     * 3
     * M层接口
     */
    interface IPageMode {
        void requestResult(ArrayList<String> list, FbReqBean rqBean, IPageResultCallBack callBack);
    }

    /**
     * 4
     * 请求数据回调接口
     */
    interface IPageResultCallBack {
        /**
         * The two overloads let the model report either a plain result or one that carries a sub
         * result.
         */
        void onResult(BaseBeanSub result);

        void onResult(BaseBeanSub.Sub result);

        void onFailed(int type, String msg);

    }


}
