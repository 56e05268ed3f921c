/*
 * Hosts the request form. It copies the "data" house id, the "qz" flag and "houseType" from the
 * launching intent into a bundle, shows an FpApplyFragment built from that bundle in R.id.root,
 * and passes activity results down to it.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.fp;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class FpApplyActivity extends BaseActivity {
    FpApplyFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // getStringExtra gives null when an extra is absent, and that null is stored as is; "qz"
        // falls back to false.
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putBoolean("qz", getIntent().getBooleanExtra("qz", false));
        bundle.putString("houseType", getIntent().getStringExtra("houseType"));
        demoFragment = FpApplyFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (demoFragment != null) demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
