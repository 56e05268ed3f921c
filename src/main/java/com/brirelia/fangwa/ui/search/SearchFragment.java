/*
 * Search screen fragment with a SearchView for typed queries and a FlowLayout of hot tags for the
 * current type. initData reads type, showtype and data from the arguments and asks SearchPresent
 * for tags, which come back through initHotDatas. Typed queries and tag taps go through
 * intentToResult to the host's SearchCallBack. A type switch clears the tags and requests new
 * ones, and back is forwarded to the same callback.
 */
package com.brirelia.fangwa.ui.search;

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

public class SearchFragment extends BaseFragment implements SearchContract.ISearchView {
    private SearchView searchView;
    FlowLayout mFlowLayout;
    ImageView del;
    private SearchPresent mainPresent;
    /**
     * The current search type; it defaults to 1 and changes when the user switches type in the
     * SearchView.
     */
    int menu_TYpe;
    SearchCallBack searchCallBack;

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public void setType(int type){
        searchView.setType(type);
    }
    public static SearchFragment newInstance() {
        return newInstance(null);
    }

    public static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private void initLData(String[] mVals) {
        // Old tags are cleared first, so each response replaces the list; an empty array leaves
        // the layout empty.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mVals.length; i++) {
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flow_item, mFlowLayout, false);
            tv.setText(mVals[i]);
            tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = tv.getText().toString();
                    // A tapped tag is saved to the local history before the search is sent, the
                    // same as a typed query.
                    searchView.saveHistory(content);//添加到本地记录
                    intentToResult(content);
                }
            });
            mFlowLayout.addView(tv);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void intentToResult(String d) {
        // With no callback registered, a search does nothing, and the keyboard stays as it is.
        if (searchCallBack!=null){
            KeyBoardUtil.hideSoftKeyboard(searchView);
            searchCallBack.onSearch(d,menu_TYpe);
        }
    }

    @Override
    public void initData() {
        menu_TYpe = getArguments() != null ? getArguments().getInt("type") : 0;
        // getInt gives 0 when the type argument is absent, so a missing type and a type of 0 both
        // fall back to 1.
        if(menu_TYpe==0){
            menu_TYpe=1;
        }
        searchView.initsetView(menu_TYpe,getArguments() != null && getArguments().getBoolean("showtype"));
        // The query is prefilled from the data argument when it is non-empty; otherwise it is
        // cleared.
        if (getArguments() != null && !StringUtil.isStringEmpty(getArguments().getString("data"))) {
            setText(getArguments().getString("data"));
        } else {
            setText("");
        }
        // The presenter is built from this fragment and at once requests the hot tags for
        // menu_TYpe.
        mainPresent = new SearchPresent(this);
        mainPresent.requestData(menu_TYpe);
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
        mFlowLayout = v.findViewById(R.id.flowLayout);
        searchView = v.findViewById(R.id.search_view);
        searchView.setCallBack(new SearchView.CallBack() {
            @Override
            public void getType(int type) {
                menu_TYpe= type;
                // The old type's tags are removed right away, before the new request returns.
                mFlowLayout.removeAllViews();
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
    public void showListProgress(String msg) {
    }

    @Override
    public void hideListProgress() {
    }

    @Override
    public void onBack() {
        KeyBoardUtil.hideSoftKeyboard(searchView);
        // setSearchCallBack must have been called before back is pressed; the keyboard is hidden
        // before control passes to the host.
        searchCallBack.onBack();
    }

    @Override
    public void initHotDatas(String[] datas) {
        initLData(datas);
    }

    public interface SearchCallBack{
        public void onSearch(String content,int type);
        public void onBack();
    }
}
