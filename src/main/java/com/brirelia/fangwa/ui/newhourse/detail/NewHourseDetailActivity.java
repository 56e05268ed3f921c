/*
 * Hosts NewHourseDetailFragment in a root layout with a progress view. It forwards the launching
 * intent's extras as fragment arguments. It also routes the back key, first to a search fragment
 * shown on top of it and otherwise to the detail fragment.
 */
package com.brirelia.fangwa.ui.newhourse.detail;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class NewHourseDetailActivity extends BaseActivity {

    NewHourseDetailFragment newhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_progress);
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("fromntf", getIntent().getSerializableExtra("fromntf"));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("fxid", getIntent().getSerializableExtra("fxid"));
        bundle.putSerializable("display", getIntent().getSerializableExtra("display"));
        // fx is read as a boolean that defaults to false when absent, while the other extras are
        // passed as whatever Serializable or String the intent holds, possibly null.
        bundle.putBoolean("fx", getIntent().getBooleanExtra("fx", false));
        newhsFragment = NewHourseDetailFragment.newInstance(bundle);
        replaceFragment(newhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        // Back first tries to remove a SearchFragmentD. Only when none was removed does the detail
        // fragment handle it through onBack, which then decides whether to leave the screen.
        if (!removeFragment(SearchFragmentD.class.getName())) {
            newhsFragment.onBack();
        }
    }
}
