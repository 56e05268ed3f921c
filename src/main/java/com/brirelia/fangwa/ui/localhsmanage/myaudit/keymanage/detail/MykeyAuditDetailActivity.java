/*
 * Hosts the detail screen for one row of the key-audit list. It copies the launching intent's
 * redpointCode, data and edit extras into a bundle and hands that bundle to a new
 * MykeyAuditDetailFragment placed in R.id.root. The back button either removes a search fragment
 * or is passed to the detail fragment's onBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class MykeyAuditDetailActivity extends BaseActivity {

    MykeyAuditDetailFragment  oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Extras absent from the intent are stored as null; the list screen in this package sets
        // data and edit but not redpointCode.
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit", getIntent().getSerializableExtra("edit"));
        oldhsFragment = MykeyAuditDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so leaving the screen depends on the detail
        // fragment's onBack whenever no SearchFragmentD was removed.
        if (!removeFragment(SearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }
}
