/*
 * Hosts FollowUpFragment in the root container, copies the "data", "qz" and "houseType" extras
 * from the launching intent into the fragment's arguments, and forwards activity results to that
 * fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.followup;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class FollowUpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        // qz defaults to false when the extra is absent, which selects the plain follow-up
        // submission in the fragment.
        bundle.putBoolean("qz",getIntent().getBooleanExtra("qz",false));
        bundle.putString("houseType",getIntent().getStringExtra("houseType"));
        // The field is assigned inside the call so onActivityResult can reach the fragment later.
        replaceFragment(   demoFragment = FollowUpFragment.newInstance(bundle),R.id.root,false);
    }
    FollowUpFragment demoFragment ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(demoFragment!=null)
            demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
