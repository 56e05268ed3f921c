/*
 * Groups the search screen's interfaces: the presenter asks the model for hot tags of a type, and
 * the model returns them through ISearchCallBack so the view can show them.
 */
package com.brirelia.fangwa.ui.search;

import androidx.fragment.app.Fragment;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class SearchContract {

    interface ISearchMode {
        void requestResult(Fragment fragment, int type, ISearchCallBack callback);
    }

    interface ISearchView extends IBaseView {
        void initHotDatas(String[] datas);
        void  onBack();
    }

    interface ISearchPresenter {
        void requestData(int type);
    }

    interface ISearchCallBack {
        void onResult(String[] datas);
    }
}
