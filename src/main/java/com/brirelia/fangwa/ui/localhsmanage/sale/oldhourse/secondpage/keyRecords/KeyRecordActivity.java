/*
 * Hosts the key-record list. It copies the "data" house id and "houseType" extras into a bundle,
 * shows a KeyRecordFragment built from that bundle in R.id.root, and forwards each activity result
 * to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyRecords;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class KeyRecordActivity extends BaseActivity {
    KeyRecordFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("houseType", getIntent().getStringExtra("houseType"));
        demoFragment = KeyRecordFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the activity first, so they are passed on for the fragment to handle.
        if (demoFragment != null) demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
