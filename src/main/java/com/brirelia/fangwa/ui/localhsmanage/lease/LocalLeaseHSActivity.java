/*
 * Hosts one LocalLeaseHSFragment and passes it the intent's data and type, with type 1 when
 * absent. On request it layers a search overlay above the list. Back presses and activity results
 * go to the fragment, except that a back press first closes an open overlay.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LocalLeaseHSActivity extends BaseActivity {
    LocalLeaseHSFragment oldhsFragment;
    NSearchFragmentD searchFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putInt("type", getIntent().getIntExtra("type", 1));
        // Kept in a field because back presses, results and search callbacks are all routed to
        // this one instance.
        replaceFragment(oldhsFragment = LocalLeaseHSFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // removeFragment reports whether an overlay was present. Only when none was removed does
        // the list fragment handle back, by closing its filter menu or finishing.
        if (!removeFragment(NSearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oldhsFragment != null) {
            oldhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // The list fragment sends FragmentEvent(3, 0, text) when its search box is tapped while
        // the filter menu is closed. The overlay opens with that text and search type 5.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", getString(R.string.inputxqnamet));
            addFragment(searchFragment = NSearchFragmentD.newInstance(bundle), R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // Removes the overlay, then hands the text to the list, which writes it into
                    // its search box and reloads.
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
