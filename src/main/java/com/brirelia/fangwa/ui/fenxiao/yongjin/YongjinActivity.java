/*
 * Activity whose only content is a YjFragment, created with null arguments and placed into the
 * root container of activity_root when the activity is created.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class YongjinActivity extends BaseActivity {
    YjFragment fxManageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        fxManageFragment = YjFragment.newInstance();
        replaceFragment(fxManageFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
