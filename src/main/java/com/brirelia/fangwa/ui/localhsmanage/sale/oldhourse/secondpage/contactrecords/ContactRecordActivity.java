/*
 * Hosts the contact change record screen. It copies the house id ("data") and "houseType" string
 * extras from the launching intent into the fragment's arguments, shows the fragment in R.id.root,
 * and forwards activity results to it.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.contactrecords;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * 联系人更改记录
 */
public class ContactRecordActivity extends BaseActivity {
    /**
     * Kept so that onActivityResult can forward results; it is assigned in onCreate when the
     * fragment is created.
     */
    ContactRecordFragment demoFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));//房源id
        bundle.putString("houseType", getIntent().getStringExtra("houseType"));
        replaceFragment(demoFragment = ContactRecordFragment.newInstance(bundle), R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(demoFragment!=null)
        demoFragment.onActivityResult(requestCode,resultCode,data);
    }
}
