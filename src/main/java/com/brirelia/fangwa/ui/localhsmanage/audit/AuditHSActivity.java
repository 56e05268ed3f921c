/*
 * Hosts the audit list screen and a search overlay on top of it. onCreate places an
 * AuditHSFragment in R.id.root, passing along the incoming "data" and "type" extras. When that
 * fragment reports a tap on its search field, a NSearchFragmentD is added over it, and a submitted
 * query closes the overlay and goes to the list fragment's search. Back presses close the overlay
 * first and otherwise go to the list fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragment;
import com.brirelia.fangwa.ui.fenxiao.search.NSearchFragmentD;

/**
 * 审核
 */
public class AuditHSActivity extends BaseActivity {

    NSearchFragmentD searchFragment;
    AuditHSFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bd = new Bundle();
        bd.putString("data", getIntent().getStringExtra("data"));
        // "type" defaults to 1 when the caller supplied none.
        bd.putInt("type", getIntent().getIntExtra("type", 1));
        oldhsFragment = AuditHSFragment.newInstance(bd);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // removeFragment returning false means no search overlay was open, so the list fragment
        // decides whether to close its menu or finish.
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
        // Matches the FragmentEvent(3, 0, text) that AuditHSFragment sends when its search field
        // is tapped; that text seeds the overlay through "data".
        if (obj.getAction() == 3 && obj.getWhat() == 0) {
            Bundle bd = new Bundle();
            bd.putInt("type", 5);
            bd.putString("data", obj.getMsg());
            bd.putString("hint", getString(R.string.inputaudit));
            searchFragment = NSearchFragmentD.newInstance(bd);
            addFragment(searchFragment, R.id.root, false);
            searchFragment.setSearchCallBack(new NSearchFragment.SearchCallBack() {
                @Override
                public void onSearch(String s, int i) {
                    // The overlay is removed before the search so the list underneath is shown
                    // while it reloads.
                    removeFragment(searchFragment.getTag());
                    oldhsFragment.search(s);
                }

                @Override
                public void onBack() {
                    removeFragment(NSearchFragmentD.class.getName());
                }
            });
        }
    }
}
