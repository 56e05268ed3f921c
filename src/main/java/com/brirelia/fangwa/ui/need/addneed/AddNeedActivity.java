/*
 * Hosts an AddNeedFragment in the root container of a single-container layout, passing the
 * launching intent's "data" string extra on as the fragment's "data" argument.
 */
package com.brirelia.fangwa.ui.need.addneed;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class AddNeedActivity extends BaseActivity {

    AddNeedFragment addNeedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // If the intent has no such extra, null is stored under "data".
        bundle.putString("data", getIntent().getStringExtra("data"));
        addNeedFragment = AddNeedFragment.newInstance(bundle);
        replaceFragment(addNeedFragment, R.id.root, false);
    }

}
