/*
 * Hosts the forgot-password screen by setting a root container layout and placing a new
 * FogetFragment, created with no arguments, into it.
 */
package com.brirelia.fangwa.ui.foget;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/***
 *忘记密码的二级页面
 */
public class FogetActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(FogetFragment.newInstance(), R.id.root, false);
    }
}
