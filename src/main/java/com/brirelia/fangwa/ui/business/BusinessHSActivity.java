/*
 * Hosts the business listing screen: it passes the launching intent's "data" string into a
 * BusinessHSFragment placed in R.id.root. When that fragment raises its open-search event, the
 * activity stacks a SearchFragmentD over it. Back presses first dismiss that search overlay if one
 * is showing, and otherwise fall through to the list fragment's own back handling. A search
 * submitted in the overlay removes the overlay and reruns the list query with the new text.
 */
package com.brirelia.fangwa.ui.business;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragment;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class BusinessHSActivity extends BaseActivity {

    BusinessHSFragment newhsFragment;
    SearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle args = new Bundle();
        args.putString("data", getIntent().getStringExtra("data"));

        // The fragment shows this string in its search box, so whatever the caller passed becomes
        // the initial query.
        this.newhsFragment = BusinessHSFragment.newInstance(args);
        replaceFragment(this.newhsFragment, R.id.root, false);
    }


    @Override
    public void onBackPressed() {
        // removeFragment returning false means no search overlay was on screen, so the list
        // fragment decides whether to close its menu or finish.
        if (!removeFragment(SearchFragmentD.class.getName())) {
            this.newhsFragment.onBack();
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);

        //打开搜索
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle args = new Bundle();
            args.putInt("type", 4);
            args.putString("data", obj.getMsg());
            searchFragment = SearchFragmentD.newInstance(args);
            // The overlay is added on top rather than replacing the list, so the list fragment and
            // its results stay underneath.
            addFragment(searchFragment,
                    R.id.root, false);
            searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    removeFragment(searchFragment.getTag());
                    newhsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(SearchFragmentD.class.getName());
                }
            });
        }
    }


}
