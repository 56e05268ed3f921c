/*
 * Search screen fragment that hosts a SearchView and a FlowLayout of tappable hot-word chips, and
 * reports a chosen term with its menu type to the host through SearchCallBack. initData reads
 * hint, type and initial text from the arguments and creates the NSearchPresent. When the
 * SearchView reports a type, the presenter fetches that type's hot words, which come back through
 * initHotDatas and are rebuilt as chips. A search reaches the host only when a SearchCallBack has
 * been set.
 */
package com.brirelia.fangwa.ui.fenxiao.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.lib.searchview.ICallBack;
import com.brirelia.fangwa.lib.searchview.SearchView;
import com.brirelia.fangwa.lib.searchview.bCallBack;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.widget.FlowLayout;
import com.brirelia.fangwa.utils.KeyBoardUtil;
import com.brirelia.fangwa.utils.StringUtil;

public class NSearchFragment extends BaseFragment implements NSearchContract.ISearchView {

    FlowLayout mFlowLayout;
    ImageView del;

    private NSearchPresent mainPresent;

    /**
     * Menu type sent with every search; a missing or zero value from the arguments becomes 1.
     */
    int menu_TYpe;

    public static NSearchFragment newInstance(Bundle args) {
        NSearchFragment fragment = new NSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    SearchCallBack searchCallBack;

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }


    /**
     * Forwards to the SearchView assigned in initView, so this must not be called before the view
     * is set up.
     */
    public void setType(int type) {
        searchView.setType(type);
    }

    /**
     * With null arguments, initData falls back to type 1 and empty text.
     */
    public static NSearchFragment newInstance() {
        return newInstance(null);
    }

    /**
     * Clears the old chips and inflates one flow_item TextView per string, in array order; an
     * empty array leaves the layout empty.
     */
    private void initLData(String[] mVals) {
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.length; i++) {


            final TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(
                    R.layout.flow_item, mFlowLayout, false);
            tv.setText(mVals[i]);
            final String keyword = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read back at click time and saved to the SearchView's history
                    // before it is reported.
                    String content = tv.getText().toString();
                    searchView.saveHistory(content);
                    intentToResult(content);
                }
            });
            mFlowLayout.addView(tv);
        }
    }

    private SearchView searchView;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When no SearchCallBack is set, nothing happens, not even hiding the keyboard.
     */
    public void intentToResult(String d) {
        if (searchCallBack != null) {
            KeyBoardUtil.hideSoftKeyboard(searchView);
            searchCallBack.onSearch(d, menu_TYpe);
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            searchView.setHint(getArguments().getString("hint"));
            menu_TYpe = getArguments().getInt("type");
        }
        // A zero type falls back to 1, which the model maps to the newhstagsQuery tag list.
        if (menu_TYpe == 0) menu_TYpe = 1;
        searchView.initsetView(menu_TYpe, false);
        // An absent or empty "data" argument sets empty text.
        if (getArguments() == null || StringUtil.isStringEmpty(getArguments().getString("data"))) {
            setText("");
        } else {
            setText(getArguments().getString("data"));
        }
        mainPresent = new NSearchPresent(this);
    }

    public void setText(String content) {
        searchView.setText(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView(View v) {

        mFlowLayout = (FlowLayout) v.findViewById(R.id.flowLayout);
        searchView = (SearchView) v.findViewById(R.id.search_view);
        searchView.setCallBack(new SearchView.CallBack() {
            @Override
            public void getType(int type) {
                menu_TYpe = type;
                // Old chips are removed at once, before the new type's words arrive.
                mFlowLayout.removeAllViews();
                // mainPresent is created in initData, so this relies on initData having run before
                // the SearchView reports a type.
                mainPresent.requestData(menu_TYpe);
                searchView.setType(type);
            }
        });
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                intentToResult(string);
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                onBack();
            }
        });
    }

    @Override
    public void onBack() {
        KeyBoardUtil.hideSoftKeyboard(searchView);
        if (searchCallBack != null) {
            searchCallBack.onBack();
        }
    }

    @Override
    public void initHotDatas(String[] list) {
        initLData(list);
    }

    @Override
    public void showListProgress(String msg) {

    }

    @Override
    public void hideListProgress() {

    }

    /**
     * Implemented by the host to receive a search term with its menu type, and the back action.
     */
    public interface SearchCallBack {
        void onSearch(String content, int type);

        void onBack();
    }

}
