/*
 * Hosts WebFragment in the root container. It copies the type, flag, URL, title and serialized
 * object extras from the launching Intent into the fragment's arguments.
 */
package com.brirelia.fangwa.ui.web;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class WebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("type", getIntent().getStringExtra("type"));
        // "r" defaults to false, so no signing button is added unless the caller asks for it.
        bundle.putBoolean("r",getIntent().getBooleanExtra("r",false));
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("title", getIntent().getStringExtra("title"));
        bundle.putSerializable("obj", getIntent().getSerializableExtra("obj"));
        replaceFragment(WebFragment.newInstance(bundle), R.id.root, false);
    }
}
