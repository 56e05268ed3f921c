/*
 * Hosts the key-management detail screen: onCreate copies the launching intent's redpointCode,
 * data and edit extras into a bundle and installs a KeyManageDetailFragment built from it into
 * R.id.root. Back presses first try to remove a SearchFragmentD and otherwise go to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class KeyManageDetailActivity extends BaseActivity {
    /**
     * Set in onCreate and kept so onBackPressed can forward to it.
     */
    KeyManageDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("edit",getIntent().getSerializableExtra("edit"));
        replaceFragment(oldhsFragment = KeyManageDetailFragment.newInstance(bundle),R.id.root,false);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // When removeFragment returns false, the press goes to the fragment's onBack, which
        // finishes this activity.
        if(!removeFragment(SearchFragmentD.class.getName())){
            oldhsFragment.onBack();
        }
    }
}
