/*
 * Hosts one of two fragments in R.id.root: AddYeFragment when the "add" extra is true, otherwise
 * MyYeFragment.
 */
package com.brirelia.fangwa.ui.ye;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class MyYeActivity extends BaseActivity{
    AddYeFragment addYeFragment;
    MyYeFragment myYeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // A missing extra counts as false, so the default is MyYeFragment.
        if (getIntent().getBooleanExtra("add", false)) {

            // Both branches build the same bundle with "data" and "add". AddYeFragment reads "add"
            // to decide whether its back button also finishes this activity.
            Bundle bundle = new Bundle();

            bundle.putString("data", getIntent().getStringExtra("data"));
            bundle.putBoolean("add",getIntent().getBooleanExtra("add", false));

            addYeFragment = AddYeFragment.newInstance(bundle);
            replaceFragment(addYeFragment, R.id.root, false);
        }else{
            Bundle bundle = new Bundle();
            bundle.putBoolean("add",getIntent().getBooleanExtra("add", false));
            bundle.putString("data", getIntent().getStringExtra("data"));
            myYeFragment = MyYeFragment.newInstance(bundle);
            replaceFragment(myYeFragment, R.id.root, false);
        }
    }
}
