/*
 * Hosts AuditDetailFragment in R.id.root. It forwards the "redpointCode", "data" and "edit" intent
 * extras to the fragment as its arguments, and lets the fragment close the screen on back.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class AuditDetailActivity extends BaseActivity {
    AuditDetailFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        // Copies the extras into a new Bundle so the fragment reads them from getArguments() under
        // the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit", getIntent().getSerializableExtra("edit"));
        oldhsFragment = AuditDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root,false);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed() {
        // When removeFragment returns false for SearchFragmentD, the back press goes to the
        // fragment's onBack, which finishes this activity.
        if(!removeFragment(SearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }
}
