/*
 * Declares the interfaces that link LookHsFragment, LookHsPresent and LookHsMode. The view asks
 * the presenter for data, and the presenter calls the model with the view's title and adapter
 * size. The model answers through INewHsSCallBack, whose page and end flag tell the view whether
 * to replace or append.
 */
package com.brirelia.fangwa.ui.lookhs;

import com.brirelia.fangwa.bean.LookHsBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LookHsContract {

    //相应的数据处理回调给目标View
    interface INewHsSCallBack {
        /**
         * page 1 means the view replaces its list. haslastpage true stops further load-more.
         */
        void onResult(boolean sucess, ArrayList<LookHsBean> list, int page, boolean haslastpage);
    }

    //接口 Pesenter抽象业务逻辑供View调用
    interface INewHsSPresenter {
        public void requestMoreData();

        public void requestData();

    }

    //接口 定义显示页面或ViewData的抽象方法
    interface INewHsSResultView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<LookHsBean> list, int page, boolean haslastpage);

        int getAdapterSize();

        String getTitle();

        void onBack();
    }

    // 接口，定MainModel层抽象方法
    interface ISearchMode {
        /**
         * size is the count of items already shown, which the model adds to the new page to
         * compute haslastpage.
         */
        void requestMoreData(String title, int size, INewHsSCallBack cllback);

        /**
         * LookHsPresent passes the view's title in.
         */
        void requestResult(String title, INewHsSCallBack cllback);

    }


}
