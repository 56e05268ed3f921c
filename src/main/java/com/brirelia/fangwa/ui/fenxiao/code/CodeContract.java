/*
 * Defines the contract for the code page: the view that the page fragment implements, the
 * presenter request, and the model operations. The model methods take a list of image paths and a
 * request bean, and they report back through IPageResultCallBack with either the response bean or
 * an error code and message.
 */
package com.brirelia.fangwa.ui.fenxiao.code;

import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class CodeContract {

    interface IPageView extends IBaseView {
        void onSu();

        @Override
        void onBack();

        void onFailed(int code, String msg);

        AddHouseReqBean getRqBean();
        ArrayList<String> getListFile();

    }

    interface IPagePresenter {
        void requestData(String sign);
    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub bean);

        void onFailed(int code, String msg);
    }

    interface IPageMode {
        /**
         * requestResult and requestResultWt differ only in which submit call follows the image
         * uploads.
         */
        void requestResult(ArrayList<String> file, AddHouseReqBean khAddRequestBean, IPageResultCallBack callBack);

        void requestResultWt(ArrayList<String> file, AddHouseReqBean khAddRequestBean, IPageResultCallBack callBack);

    }
}
