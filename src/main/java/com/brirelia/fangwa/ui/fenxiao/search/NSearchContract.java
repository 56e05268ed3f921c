/*
 * Groups the search screen's interfaces: the presenter asks the model for a type's hot words, and
 * the model's callback hands back a String array for the view to display.
 */
package com.brirelia.fangwa.ui.fenxiao.search;

import androidx.fragment.app.Fragment;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class NSearchContract {

    interface ISearchPresenter {

        void requestData(int type);

    }

    interface ISearchView extends IBaseView {

        void initHotDatas(String[] list);

        void onBack();
    }

    interface ISearchMode {

        void requestResult(Fragment fragment, int type, ISearchCallBack cllback);

    }

    interface ISearchCallBack {
        void onResult(String[] list);
    }

}
