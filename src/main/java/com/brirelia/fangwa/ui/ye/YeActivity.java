/*
 * Hosts YeListFragment in R.id.root, passing on only the intent's "data" extra in its arguments
 * bundle.
 */
package com.brirelia.fangwa.ui.ye;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.ye.yelist.YeListFragment;

public class YeActivity extends BaseActivity{
    YeListFragment yeListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();

        // A missing extra puts null under "data".
        bundle.putString("data", getIntent().getStringExtra("data"));

        yeListFragment = YeListFragment.newInstance(bundle);
        replaceFragment(yeListFragment, R.id.root, false);
    }
}
