/*
 * Hosts MyFpAuditDetailFragment in R.id.root and passes it the intent extras "redpointCode",
 * "data" and "edit" as its arguments.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class MyFpAuditDetailActivity extends BaseActivity {

    MyFpAuditDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);


        Bundle bundle = new Bundle();
        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit", getIntent().getSerializableExtra("edit"));
        oldhsFragment = MyFpAuditDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // A back press first tries to remove a SearchFragmentD by class name. Only when there is
        // none to remove does the fragment's onBack run, which finishes the activity.
        if (removeFragment(SearchFragmentD.class.getName())) {

        } else {
            oldhsFragment.onBack();
        }

    }
}
