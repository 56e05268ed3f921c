/*
 * Sets the single-container layout and puts a new SplashFragment, built without arguments, into
 * it; the activity itself holds no launch logic or state.
 */
package com.brirelia.fangwa.ui.splash;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * The launcher: hosts SplashFragment in R.id.root.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(SplashFragment.newInstance(), R.id.root, false);
    }
}
