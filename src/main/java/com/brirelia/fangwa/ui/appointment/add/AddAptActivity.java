/*
 * Hosts the appointment form by copying the launching intent's "data" and "type" extras into a
 * Bundle and installing AddAptFragment with it in the root container, where the fragment reads
 * them back as house id and house type.
 */
package com.brirelia.fangwa.ui.appointment.add;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class AddAptActivity extends BaseActivity {

    AddAptFragment addNeedFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        bundle.putString("type",getIntent().getStringExtra("type"));
        replaceFragment(addNeedFragment= AddAptFragment.newInstance(bundle), R.id.root,false);
    }
}
