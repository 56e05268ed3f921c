/*
 * Hosts one LxrFragment in R.id.root and passes the launching Intent's "data" extra on to it as a
 * "data" argument. Activity results are forwarded to that fragment by hand, so it can react to the
 * screens it starts.
 */
package com.brirelia.fangwa.ui.contrac;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.contrac.tabjjr.LxrFragment;

/**
 * 通讯录根布局
 */


public class ContractActivity extends BaseActivity {

    LxrFragment fabuFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle b = new Bundle();
        b.putSerializable("data",getIntent().getSerializableExtra("data"));
        fabuFragment = LxrFragment.newInstance(b);

        replaceFragment(fabuFragment, R.id.root, false);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // fabuFragment is assigned in onCreate, so it exists before any result can arrive here.
        fabuFragment.onActivityResult(requestCode, resultCode, data);

    }

}
