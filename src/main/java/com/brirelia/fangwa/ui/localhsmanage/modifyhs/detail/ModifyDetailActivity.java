/*
 * Hosts ModifyDetailFragment in the root layout, passing the launching intent's data and edit
 * extras to it as arguments.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class ModifyDetailActivity extends BaseActivity {

    ModifyDetailFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Both extras are copied even when absent, so the fragment may find null under either key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit", getIntent().getSerializableExtra("edit"));
        replaceFragment(oldhsFragment = ModifyDetailFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open SearchFragmentD; only when none was removed does the detail
        // fragment handle back itself.
        if (!removeFragment(SearchFragmentD.class.getName())) {
            oldhsFragment.onBack();
        }
    }
}
