/*
 * Hosts a SystemRecordFragment in the root container. It copies the launching intent's "data" and
 * "houseType" extras into the fragment's arguments. It also forwards every activity result to that
 * fragment by hand.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.systemRecords;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class SystemRecordActivity extends BaseActivity {
    SystemRecordFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("houseType", getIntent().getStringExtra("houseType"));
        demoFragment = SystemRecordFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only through this explicit call.
        if (demoFragment != null) {
            demoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
