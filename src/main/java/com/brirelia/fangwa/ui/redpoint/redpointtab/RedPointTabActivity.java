/*
 * Hosts RedPointTabFragment in the activity_root layout, passes it the launching intent's "data"
 * int as the starting tab, and forwards activity results to it.
 */
package com.brirelia.fangwa.ui.redpoint.redpointtab;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class RedPointTabActivity extends BaseActivity {
    RedPointTabFragment newhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // A missing "data" extra becomes 0, so the fragment then opens on the first tab.
        Bundle mbundle = new Bundle();
        mbundle.putInt("data",getIntent().getIntExtra("data",0));
        // Kept in a field so onActivityResult can forward results to this same instance.
        newhsFragment = RedPointTabFragment.newInstance(mbundle);
        replaceFragment(newhsFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (newhsFragment != null) {
            newhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
