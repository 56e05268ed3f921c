/*
 * Hosts SettingFragment in the root container and forwards every activity result to it.
 */
package com.brirelia.fangwa.ui.me.setting;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class SettingActivity extends BaseActivity {
    SettingFragment myDetailFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(myDetailFragment = SettingFragment.newInstance(), R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results such as code 231 on to the fragment, whose onActivityResult then starts
        // logout.
        myDetailFragment.onActivityResult(requestCode,resultCode,data);
    }
}
