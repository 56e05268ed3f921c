/*
 * Hosts the message-center screen: it inflates a root container, copies the launching intent's
 * "data" string extra into a new bundle, and installs the fragment built from that bundle into the
 * container.
 */
package com.brirelia.fangwa.ui.redpoint;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * 消息中心
 */
public class MyRedPointActivity extends BaseActivity {
    MyRedPointFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        // A missing extra is read as null and stored as null in the bundle.
        bundle.putString("data",getIntent().getStringExtra("data"));
        demoFragment = MyRedPointFragment.newInstance(bundle);
        replaceFragment(demoFragment,R.id.root,false);
    }
}
