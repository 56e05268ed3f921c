/*
 * Shows a FollowUpFragment as the whole screen, passing on the one string the launching intent
 * carries under "data".
 */
package com.brirelia.fangwa.ui.demo;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup.FollowUpFragment;

public class DemoActivity extends BaseActivity {
    FollowUpFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // A missing extra gives null here, so the fragment gets a "data" key holding null rather
        // than no key.
        bundle.putString("data",getIntent().getStringExtra("data"));
        demoFragment = FollowUpFragment.newInstance(bundle);
        // The layout must be set first, because the R.id.root container comes from activity_root.
        replaceFragment(demoFragment,R.id.root,false);

    }
}
