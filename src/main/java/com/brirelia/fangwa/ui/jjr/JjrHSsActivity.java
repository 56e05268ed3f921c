/*
 * Hosts the agent listing screen: copies six string extras from the launching intent into a Bundle
 * under the same keys and places a JjrHsSFragment built from that Bundle into the root container.
 */
package com.brirelia.fangwa.ui.jjr;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class JjrHSsActivity extends BaseActivity {

    JjrHsSFragment newhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Keys must match the ones JjrHsSFragment reads from its arguments, and a missing extra is
        // stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("name",getIntent().getStringExtra("name"));
        bundle.putString("title",getIntent().getStringExtra("title"));
        bundle.putString("head",getIntent().getStringExtra("head"));
        bundle.putString("com",getIntent().getStringExtra("com"));
        bundle.putString("id",getIntent().getStringExtra("id"));
        bundle.putString("userId",getIntent().getStringExtra("userId"));
        newhsFragment =JjrHsSFragment.newInstance(bundle);
        replaceFragment(newhsFragment,R.id.root,false);
    }

}
