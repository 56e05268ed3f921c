/*
 * Hosts one FxBBFragment in the root container and copies the launching intent's serializable
 * "data" extra into its arguments, where the fragment's initData reads it as a BBUserBean.
 */
package com.brirelia.fangwa.ui.fxzj.fxbb;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class FxBBActivity extends BaseActivity {

    FxBBFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        fragment = FxBBFragment.newInstance(bundle);
        replaceFragment(fragment, R.id.root, false);
    }
}
