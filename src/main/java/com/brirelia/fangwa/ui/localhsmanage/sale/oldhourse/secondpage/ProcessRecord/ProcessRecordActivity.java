/*
 * Activity for follow-up records that hosts ProcessRecordFragment in its root container. It copies
 * the intent extras "data" and "houseType" into the fragment's arguments and forwards activity
 * results to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.ProcessRecord;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * 跟进记录
 */
public class ProcessRecordActivity extends BaseActivity {
    /**
     * Kept so onActivityResult can hand results to the fragment.
     */
    ProcessRecordFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // The fragment's getHouseId reads this "data" argument as the house id.
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("houseType",getIntent().getStringExtra("houseType"));
        demoFragment=ProcessRecordFragment.newInstance(bundle);
        replaceFragment(demoFragment, R.id.root, false);
    }

    /**
     * 将结果转交给fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment may not have been created yet, so the null check avoids forwarding too
        // early.
        if (demoFragment != null) {
            demoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
