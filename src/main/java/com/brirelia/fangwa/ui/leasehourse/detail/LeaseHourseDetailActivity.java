/*
 * Hosts the rental-house detail fragment in the root container, copying the launching intent's
 * extras into the fragment's arguments, and routes the back key first to closing a search fragment
 * and otherwise to the detail fragment.
 */
package com.brirelia.fangwa.ui.leasehourse.detail;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class LeaseHourseDetailActivity extends BaseActivity {

    LeaseHourseDetailFragment leasehsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b = new Bundle();
        b.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        b.putBoolean("my", getIntent().getBooleanExtra("my", false));
        b.putBoolean("QF", getIntent().getBooleanExtra("QF", false));
        b.putBoolean("Q", getIntent().getBooleanExtra("Q", false));
        b.putSerializable("data", getIntent().getSerializableExtra("data"));
        replaceFragment(leasehsFragment = LeaseHourseDetailFragment.newInstance(b), R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // When removeFragment returns false, meaning no search fragment was closed, the back press
        // goes to the detail fragment's onBack instead.
        if (!removeFragment(SearchFragmentD.class.getName()))
            leasehsFragment.onBack();
    }
}
