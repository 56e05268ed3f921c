/*
 * Hosts the contact-editing fragment in the root container of a single layout. It copies three
 * extras from the launching intent into the fragment's arguments, and forwards every activity
 * result to that fragment once it exists.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class ModifyContactActivity extends BaseActivity {
    ModifyContactsFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("houseType", getIntent().getStringExtra("houseType"));
        // hideDe defaults to false, so the delete button stays visible unless the caller sets it.
        bundle.putBoolean("hideDe",getIntent().getBooleanExtra("hideDe",false));
        demoFragment = ModifyContactsFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results that arrive before onCreate has created the fragment.
        if (demoFragment != null) {
            demoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
