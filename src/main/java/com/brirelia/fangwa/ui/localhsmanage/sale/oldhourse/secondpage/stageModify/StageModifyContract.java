/*
 * Groups the view, presenter, model and callback interfaces for the stage-modify screen. A photo
 * upload goes from the presenter to the model with an IPageUpResultCallBack, which reports either
 * the returned list or a failure message for the view.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify;

import android.content.Context;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class StageModifyContract {
    public interface StageModifyView extends IBaseView {
        public void onBack();
        public void addUpList(ArrayList<String> data);
        public void commit();
        public Context getCon();

    }

    interface IPageResultCallBack {
        void onResult(String desc);
    }

    interface IPageUpResultCallBack {
        void onResult(ArrayList<String> data);
        void onFailed(String data);
    }


    interface IPagePresenter     {
        public void requestUpPhotosResult(ArrayList<String>data);
    }

    public interface StageModifyMode  {

        void requestUpPhotosResult(ArrayList<String> data , IPageUpResultCallBack callBack);
    }

}
