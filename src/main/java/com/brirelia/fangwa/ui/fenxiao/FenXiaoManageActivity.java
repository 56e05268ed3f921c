/*
 * Hosts FXManageFragment in the root container, created without arguments. onResume does nothing
 * beyond calling the superclass.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class FenXiaoManageActivity extends BaseActivity {

    FXManageFragment fxManageFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // The no-argument factory passes null as the fragment's arguments.
        fxManageFragment = FXManageFragment.newInstance();
        replaceFragment(fxManageFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
