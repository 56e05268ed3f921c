/*
 * Hosts the rental listing screen in one container and layers a search screen over it on request.
 * The "data" intent extra becomes the listing fragment's initial search text. The listing fragment
 * asks for the search screen through a fragment event, and a search submitted there is handed back
 * to the listing fragment's search method. Back presses close the search overlay first, then defer
 * to the listing fragment.
 */
package com.brirelia.fangwa.ui.leasehourse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragment;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LeaseHSActivity extends BaseActivity {

    LeaseHSFragment leasehsFragment;
    SearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // The intent's "data" extra is copied into the fragment arguments, where initData puts it
        // into the search field.
        bundle.putString("data", getIntent().getStringExtra("data"));
        leasehsFragment = LeaseHSFragment.newInstance(bundle);
        replaceFragment(leasehsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // Back is consumed when an overlay search fragment was removed; otherwise the listing
        // fragment chooses between closing its drop-down menu and finishing.
        if (removeFragment(SearchFragmentD.class.getName())) {

        } else {
            leasehsFragment.onBack();
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the listing fragment sends when its search field is
        // tapped while no menu is open. Its message is the current search text, which the overlay
        // receives as "data" together with type 3.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("data", obj.getMsg());
            searchFragment = SearchFragmentD.newInstance(bundle);
            addFragment(searchFragment, R.id.root, false);

            searchFragment.setSearchCallBack(new SearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is removed first, then the listing fragment clears its list and
                    // queries with the submitted text.
                    removeFragment(searchFragment.getTag());
                    leasehsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(SearchFragmentD.class.getName());
                }
            });
        }
    }
}
