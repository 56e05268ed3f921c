/*
 * Hosts the customer detail screen: it copies the redpointCode string and the serializable data
 * extra from the launching intent into a bundle, shows MyKhDetailFragment in R.id.root, and passes
 * activity results on to that fragment.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class MyKhDetailActivity extends BaseActivity {
    MyKhDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        oldhsFragment = MyKhDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // oldhsFragment is set in onCreate, so results reach the fragment that is on screen.
        oldhsFragment.onActivityResult(requestCode,resultCode,data);
    }
}
