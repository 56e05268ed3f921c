/*
 * Hosts one AddContactsFragment in the root container. It copies the launching Intent's "data" and
 * "houseType" extras into the fragment's arguments. getStringExtra returns null for an extra that
 * is absent, so such a key holds null. Activity results are forwarded to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class AddContactActivity extends BaseActivity {
    AddContactsFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        bundle.putString("houseType",getIntent().getStringExtra("houseType"));
        demoFragment= AddContactsFragment.newInstance(bundle);
        // The false flag is passed through to BaseActivity.replaceFragment unchanged.
        replaceFragment(demoFragment,R.id.root,false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // demoFragment is only set in onCreate; the null check stops a stray result from throwing.
        if(demoFragment!=null)
            demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
