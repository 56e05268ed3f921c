/*
 * Hosts the house-listing fragment and lays a search screen over it on request. onCreate passes
 * the launching intent's "data" string and "type" int (1 when absent) to the list fragment. When
 * the fragment sends event action 3, what 0, a search fragment is added on top, prefilled with the
 * event text. Submitting removes the overlay and hands the text to the list fragment's search.
 * Back first tries to remove that overlay and otherwise defers to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LocalOldHSActivity extends BaseActivity {
    LocalOldHSFragment oldhsFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putInt("type", getIntent().getIntExtra("type", 1));
        oldhsFragment = LocalOldHSFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // Only when no search overlay was removed does back reach the list fragment, which closes
        // its drop-down menu or finishes the activity.
        if (!removeFragment(NSearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oldhsFragment != null) {
            // Forwarded so the list fragment sees the result codes that make it reload.
            oldhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFragmentInteraction(final FragmentEvent event) {
        super.onFragmentInteraction(event);
        // The fragment's search field sends this action and what, carrying its current text.
        if (event.getAction() == 3 && event.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", event.getMsg());
            bundle.putString("hint", getString(R.string.inputxqnamet));
            searchFragment = NSearchFragmentD.newInstance(bundle);
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is removed before the search runs, so the list fragment is back
                    // on top while it reloads.
                    removeFragment(searchFragment.getTag());
                    oldhsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }
    }
}
