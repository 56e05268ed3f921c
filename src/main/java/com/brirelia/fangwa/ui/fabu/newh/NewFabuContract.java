/*
 * Declares the contracts for the new-house publishing screen: the view supplies seven separate
 * photo path lists plus the request bean, the presenter triggers the request, and the model
 * uploads all seven groups and reports back through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.fabu.newh;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

/**
 * 发布新房
 */
public class NewFabuContract {
    interface IPageView extends IBaseView {

        /**
         * 点击退出按钮
         */
        @Override
        void onBack();

        ArrayList<String> getListFile();

        ArrayList<String> getListFilewz();

        ArrayList<String> getListFilehb();

        ArrayList<String> getListFilesj();

        ArrayList<String> getListFilept();

        ArrayList<String> getListFileyb();

        ArrayList<String> getListFilehx();

        AddHouseNewReqBean getRqBean();

        void onSu();

        void onFailed(int code, String msg);
    }

    interface IPagePresenter {
        void requestData(String s);
    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);

        void onFailed(int code, String msg);
    }

    interface IPageMode {
        /**
         * The seven lists are kept apart because each fills its own photo field of the bean: in
         * NewFabuMode ff goes to setPhotoEffectss, ffwz to setPhotoLocations, ffhb to
         * setPhotoPictorials, ffsj to setPhotoDiagrams, ffpt to setPhotoSupports, ffyb to
         * setPhotoSamples and ffhx to setPhotoLayouts.
         */
        void requestResult(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                           ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                           ArrayList<String> ffhx,
                           AddHouseNewReqBean newHouseReqBean, NewFabuContract.IPageResultCallBack cllback);

        void requestResultWt(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                             ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                             ArrayList<String> ffhx,
                             AddHouseNewReqBean newHouseReqBean, NewFabuContract.IPageResultCallBack cllback);
    }
}
