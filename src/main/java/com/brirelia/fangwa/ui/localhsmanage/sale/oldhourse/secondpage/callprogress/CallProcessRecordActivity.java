/*
 * Hosts one CallProcessRecordFragment in the root container. It copies the launching intent's
 * "data" and "houseType" extras into the fragment's arguments and passes activity results on to
 * that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.callprogress;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class CallProcessRecordActivity extends BaseActivity {
    CallProcessRecordFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle1 = new Bundle();
        bundle1.putString("data", getIntent().getStringExtra("data"));
        bundle1.putString("houseType", getIntent().getStringExtra("houseType"));
        demoFragment = CallProcessRecordFragment.newInstance(bundle1);
        // The fragment later reads "data" from these arguments as the house id, but it takes
        // houseType from this activity's intent directly.
        replaceFragment(demoFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only once onCreate has created it.
        if (demoFragment != null) {
            demoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
