/*
 * Declares the view, presenter and model roles of the signing screen: the presenter uploads photos
 * and submits a SignReqBean through the model, whose callbacks carry upload results or the server
 * reply back.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class SignContract {


    interface IPagePresenter {

        void requestData(SignReqBean signReqBean);

        void requestUpPhotosResult(ArrayList<String> list);

    }

    interface IPageMode {

        void requestResult(SignReqBean signReqBean, IPageResultCallBack cllback);

        void requestUpPhotosResult(ArrayList<String> list, IPageUpResultCallBack cllback);

    }


    /**
     * onResult gets the server reply on success; onResultSub gets the sub-error body.
     */
    interface IPageResultCallBack {

        void onResult(BaseBeanSub resultBean);

        void onResultSub(BaseBeanSub.Sub baseBean);

    }
    /**
     * onResult receives the server references of the uploaded files.
     */
    interface IPageUpResultCallBack {

        void onResult(ArrayList<String> files);
        void onFailed(String msg);
    }
    interface IPageView extends IBaseView {

        void onBack();

        Context getCon();

        void commit();

        void addUpList(ArrayList<String> files);

    }

}
