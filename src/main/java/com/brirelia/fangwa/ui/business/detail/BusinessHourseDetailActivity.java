/*
 * Hosts the business-house detail screen by inflating a root layout and placing one
 * BusinessHourseDetailFragment into it, built from the launching intent's extras. Back presses
 * first try to remove a SearchFragmentD and otherwise go to the detail fragment.
 */
package com.brirelia.fangwa.ui.business.detail;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class BusinessHourseDetailActivity extends BaseActivity {
    BusinessHourseDetailFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        // Each extra is copied under the same key, so absent booleans arrive as false and absent
        // strings or serializables as null.
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putBoolean("my", getIntent().getBooleanExtra("my", false));
        bundle.putBoolean("QF", getIntent().getBooleanExtra("QF", false));
        bundle.putBoolean("Q", getIntent().getBooleanExtra("Q", false));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        oldhsFragment = BusinessHourseDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // The detail fragment's onBack runs only when removeFragment returns false for the
        // SearchFragmentD name.
        if (!removeFragment(SearchFragmentD.class.getName()))
            oldhsFragment.onBack();
    }
}
