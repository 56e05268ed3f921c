/*
 * Hosts a StageModifyFragment in the root container. It passes the launching intent's "data" extra
 * to the fragment under the same key and forwards activity results to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class StageModifyActivity extends BaseActivity {

    StageModifyFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // If the intent has no "data" extra, getSerializableExtra returns null and null is stored.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        demoFragment = StageModifyFragment.newInstance(bundle);
        this.replaceFragment(demoFragment, R.id.root, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the fragment handle results that reach the activity.
        if (demoFragment != null) demoFragment.onActivityResult(requestCode, resultCode, data);
    }

}
