/*
 * Shows MyAuditFragment as the whole screen, passing it a copy of the launching intent's extras so
 * the fragment sees whatever keys its caller put.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * Hosts my applications (MyAuditFragment with its four tabs) in R.id.root.
 */
public class MyAuditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle args = new Bundle();
        // With no extras the fragment gets an empty Bundle, not null.
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        replaceFragment(MyAuditFragment.newInstance(args), R.id.root, false);
    }
}
