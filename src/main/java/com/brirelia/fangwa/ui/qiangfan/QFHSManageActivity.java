/*
 * Hosts one QFHsManageFragment in the root container of the layout and passes activity results on
 * to it. onCreate creates the fragment and keeps it in a field. onActivityResult reads that field
 * to forward request code, result code and data after the superclass has handled them.
 */
package com.brirelia.fangwa.ui.qiangfan;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class QFHSManageActivity extends BaseActivity {
    QFHsManageFragment newhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        newhsFragment = QFHsManageFragment.newInstance();
        replaceFragment(newhsFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (newhsFragment != null) {
            // Forwarding happens only if onCreate has already set the field.
            newhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
