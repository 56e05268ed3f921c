/*
 * Hosts a list fragment for choosing a user, seeding it with the launch extras "data", "id" and
 * "hty". When that fragment sends event action 3, what 0 (a tap on its search field), a search
 * fragment is added on top of the list, prefilled with the current text. A submitted query removes
 * the overlay and is handed to the list fragment's search(). Activity results are passed on to the
 * list fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.changehourse;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class ChangeHourseActivity extends BaseActivity {
    /**
     * The list fragment; it also receives queries from the search overlay.
     */
    ChangeHourseFragment demoFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Only these three extras are copied into the arguments; the fragment reads "id" and "hty"
        // from there and reads "data" straight from this activity's intent.
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("id", getIntent().getStringExtra("id"));
        bundle.putString("hty", getIntent().getStringExtra("hty"));
        demoFragment = ChangeHourseFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before onCreate has built the fragment are not forwarded.
        if (demoFragment!=null)
            demoFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Matches the FragmentEvent(3, 0, text) that the list fragment sends when its search field
        // is tapped.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", getString(R.string.inputphoneandnamechange));
            searchFragment = NSearchFragmentD.newInstance(bundle);
            // Added rather than replacing, so demoFragment stays in place to receive the query.
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // Drops the overlay first; search() then clears the list, shows the query and
                    // reloads page 1.
                    removeFragment(searchFragment.getTag());
                    demoFragment.search(content);
                }

                @Override
                public void onBack() {
                    // Backing out only removes the overlay, and the list is left as it was.
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }
    }
}
