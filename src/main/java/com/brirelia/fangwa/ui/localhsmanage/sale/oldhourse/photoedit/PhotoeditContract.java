/*
 * Declares the interfaces of the photo edit screen. The view supplies the request bean and the
 * list of photo paths. The model takes both together with a callback that has two onResult
 * overloads and onFailed. The view has matching onSu, onSuSub and onFailed hooks for the outcome.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.PhotpAddBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class PhotoeditContract {

    interface IPageView extends IBaseView {
        void onBack();

        void onSu();
        void onSuSub(BaseBeanSub.Sub result);

        void onFailed(int code, String msg);
        PhotpAddBean getRqBean();
        ArrayList<String> getListFile();

    }
    interface IPagePresenter {
        void requestData(String content);
    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub.Sub result);
        void onResult(BaseBeanSub result);
        void onFailed(int code, String msg);
    }
    interface IPageMode {
        /**
         * listFile holds the photo entries without the adapter's "add" placeholder, as returned by
         * the view's getListFile.
         */
        void requestResult(ArrayList<String> listFile, PhotpAddBean personalModifyFormReq, IPageResultCallBack callBack);
    }
}
