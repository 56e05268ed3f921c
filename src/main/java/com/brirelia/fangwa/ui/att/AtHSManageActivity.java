/*
 * Opens the follows screen by filling its single root container with this package's
 * AtHsManageFragment and passing along any extras from the launching intent.
 */
package com.brirelia.fangwa.ui.att;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * Hosts the follows tabs (AtHsManageFragment of this package) in R.id.root.
 */
public class AtHSManageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // The Bundle exists even without intent extras, so newInstance never receives null.
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        replaceFragment(AtHsManageFragment.newInstance(args), R.id.root, false);
    }
}
