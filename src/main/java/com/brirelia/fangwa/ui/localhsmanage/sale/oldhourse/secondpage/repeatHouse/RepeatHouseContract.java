/*
 * Declares the view, presenter and model roles of the repeat-house list and the callbacks between
 * them. The model reports each page through IOldHSCallBack, and the presenter passes it on to
 * IOldHSView.getDatas unchanged.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class RepeatHouseContract {

    //界面接口
    public interface IOldHSView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete);

        int getAdapterSize();

        @Override
        void onBack();

    }

    //p 层接口
    public interface IOldHSPresenter  {
        void requestData( ArrayList<String> phones);
        void requestMoreData(ArrayList<String> phones);

    }

    //头部菜单回调
    public interface IInitMenuCallBack {
        public void onResult(ArrayList<String> listMaxMin);
    }
    //回调
    public interface IOldHSCallBack {
        /**
         * A page of 1 replaces the shown rows; any other page appends them, or marks load-more
         * failed when sucess is false. complete is true once the rows held reach the server total.
         */
        public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> newMoreData, int page, boolean complete);
    }
    //接口
    public interface IOldHSMode {
        void requestResult( ArrayList<String> phones,IOldHSCallBack cllback);
        //加在更多
        void requestMoreData(int size,ArrayList<String> phones,IOldHSCallBack cllback);

    }



}
