/*
 * Hosts the new-house list fragment and lays a search fragment over it on demand. The launching
 * intent's "data" string seeds the list fragment's search text. An interaction event from the
 * fragment opens the SearchFragmentD overlay, whose callback either runs a search in the list
 * fragment or just closes. Back presses close the overlay first and only then reach the list
 * fragment.
 */
package com.brirelia.fangwa.ui.newhourse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragment;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class NewHSActivity extends BaseActivity {

    SearchFragmentD searchFragment;
    NewHSFragment newhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        newhsFragment = NewHSFragment.newInstance(bundle);
        replaceFragment(newhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // removeFragment returns false when no SearchFragmentD was removed, and only then does the
        // list fragment handle back, either closing its filter menu or finishing.
        if (!removeFragment(SearchFragmentD.class.getName()))
            newhsFragment.onBack();

    }


    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Matches the event NewHSFragment sends, carrying its current search text, when its search
        // field is tapped with the filter menu closed.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("data", obj.getMsg());
            searchFragment = SearchFragmentD.newInstance(bundle);
            // Added rather than replaced, so the list fragment and its loaded data stay
            // underneath.
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is removed by its own tag first, then the list fragment clears
                    // its data and reloads with content.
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
