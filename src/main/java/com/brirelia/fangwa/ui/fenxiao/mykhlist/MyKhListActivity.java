/*
 * Hosts the customer list fragment and a search overlay inside the same root container. The list
 * fragment asks for the overlay through a fragment event. A search typed in the overlay removes it
 * and is passed back to the list. Back presses close the overlay first and otherwise go to the
 * list.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class MyKhListActivity extends BaseActivity {
    MyKhListFragment leasehsFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle( );
        // Forwards the launching intent's "data" extra, which the list fragment reads in initData
        // as the initial search text.
        bundle.putString("data", getIntent( ).getStringExtra("data"));
        replaceFragment(leasehsFragment = MyKhListFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // removeFragment returns false when no search overlay is attached. Only then does the list
        // fragment handle back, which closes its menu or finishes the activity.
        if (!removeFragment(NSearchFragmentD.class.getName( ))) {
            leasehsFragment.onBack( );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (leasehsFragment != null) {
            // Forwarded by hand so that the list's reload check on result code 12342 runs.
            leasehsFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the list fragment sends when its search box is tapped
        // while the menu is closed. Its message carries the current search text.
        if (obj.getAction( ) == 3 && obj.getWhat( ) == 0) {
            Bundle bundle = new Bundle( );
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg( ));
            bundle.putString("hint", getString(R.string.inputtell));
            addFragment(searchFragment = NSearchFragmentD.newInstance(bundle), R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack( ) {
                @Override
                public void onSearch(String content, int type) {
                    // Removes the overlay before searching, so the list is visible while it
                    // reloads.
                    removeFragment(searchFragment.getTag( ));
                    leasehsFragment.search(content);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName( ));
                }
            });
        }
    }


}
