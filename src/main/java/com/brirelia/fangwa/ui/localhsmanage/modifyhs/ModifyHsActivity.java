/*
 * Hosts ModifyHsFragment in the root container and lays a search overlay over it on request. The
 * intent's "data" text and "type" (default 1) are passed to the fragment as arguments. A back
 * press closes an open overlay if there is one and otherwise defers to the fragment. Activity
 * results are forwarded to the fragment as well.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

public class ModifyHsActivity extends BaseActivity {

    ModifyHsFragment oldhsFragment;
    NSearchFragmentD searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putInt("type",
                getIntent().getIntExtra("type", 1));
        // Kept in a field because back handling, result forwarding and the search callback all
        // call into this instance.
        replaceFragment(oldhsFragment = ModifyHsFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // removeFragment returns whether an overlay was removed. Only when none was does the
        // fragment handle back, which closes its menu or finishes the activity.
        if (!removeFragment(NSearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oldhsFragment != null) {
            // Forwarded so the fragment can reload when the detail screen it opened returns result
            // code 141.
            oldhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 with what 0 is the event the fragment sends when its search box is tapped, and
        // it carries the current search text.
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("data", obj.getMsg());
            bundle.putString("hint", getString(R.string.inputaudit));
            // Added on top rather than replacing, so the list fragment stays in place beneath the
            // overlay. The overlay gets type 5, the current text and the audit hint.
            addFragment(searchFragment = NSearchFragmentD.newInstance(bundle), R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String content, int type) {
                    // The overlay is removed first, so the list is visible when the search results
                    // arrive.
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
