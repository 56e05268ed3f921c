package com.brirelia.fangwa.ui.ye;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

/**
 * Hosts VipBuyFragment (VipAddBuyFragment for a VIP) and passes on only the "data" extra.
 */
public class VipBuyActivity extends BaseActivity{
    VipBuyFragment yeListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();

        bundle.putString("data", getIntent().getStringExtra("data"));

        yeListFragment = VipBuyFragment.newInstance(bundle);
        // A VIP renews on VipAddBuyFragment; others buy on VipBuyFragment.
        replaceFragment(UserCenter.getOurInstance().isVIp() ? VipAddBuyFragment.newInstance(bundle) : yeListFragment, R.id.root, false);
    }
}
