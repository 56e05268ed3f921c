/*
 * Hosts VrFragment in the root container. It copies the flag, URL, title and serialized object
 * extras from the launching Intent into the fragment's arguments.
 */
package com.brirelia.fangwa.ui.web;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class VRActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // A missing "r" extra becomes false; the other extras are copied as they are, even when
        // absent.
        bundle.putBoolean("r",getIntent().getBooleanExtra("r",false));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putSerializable("obj", getIntent().getSerializableExtra("obj"));
        replaceFragment(VrFragment.newInstance(bundle), R.id.root, false);
    }
}
