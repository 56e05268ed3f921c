/*
 * Hosts LocalLeaseHourseDetailFragment in R.id.root. It builds the fragment's arguments from the
 * launching intent's three boolean flags and three serializable extras. Activity results and back
 * presses are forwarded to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LocalLeaseHourseDetailActivity extends BaseActivity {
    LocalLeaseHourseDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b = new Bundle();
        // Missing boolean extras default to false. Missing serializable extras become null
        // arguments.
        b.putBoolean("my", getIntent().getBooleanExtra("my", false));
        b.putBoolean("QF", getIntent().getBooleanExtra("QF", false));
        b.putBoolean("Q", getIntent().getBooleanExtra("Q", false));
        b.putSerializable("data", getIntent().getSerializableExtra("data"));
        b.putSerializable("system", getIntent().getSerializableExtra("system"));

        b.putSerializable("repeat", getIntent().getSerializableExtra("repeat"));
        // The reference is kept because onActivityResult and onBackPressed call the fragment
        // directly, so they rely on onCreate having run.
        replaceFragment(oldhsFragment = LocalLeaseHourseDetailFragment.newInstance(b), R.id.root, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        oldhsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a SearchFragmentD if removeFragment reports one was removed. Otherwise
        // the detail fragment's onBack handles it.
        if (!removeFragment(SearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }

    }
}
