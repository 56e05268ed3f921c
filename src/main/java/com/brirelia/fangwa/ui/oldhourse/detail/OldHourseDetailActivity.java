/*
 * Hosts a single detail fragment. It copies the launching intent's extras into a bundle, builds
 * OldHourseDetailFragment from that bundle in the root container, and sends back presses either to
 * a search fragment or to the detail fragment.
 */
package com.brirelia.fangwa.ui.oldhourse.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class OldHourseDetailActivity extends BaseActivity {
    OldHourseDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Boolean flags default to false when the intent lacks them, so the fragment always gets
        // all five keys, though the string and serializable values may be null.
        Bundle bundle = new Bundle();

        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putBoolean("my", getIntent().getBooleanExtra("my", false));
        bundle.putBoolean("QF", getIntent().getBooleanExtra("QF", false));
        bundle.putBoolean("Q", getIntent().getBooleanExtra("Q", false));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        oldhsFragment = OldHourseDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if(!removeFragment(SearchFragmentD.class.getName())){//当没有搜索Fragment时
            // The fragment decides for itself whether to close the screen, because this override
            // never calls super.onBackPressed.
            oldhsFragment.onBack();
        }
    }
}
