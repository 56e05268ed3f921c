/*
 * Full-screen host for BFabuFragment: the Serializable "data" extra of the launching intent is
 * handed to the fragment in a new bundle, and activity results are passed on to that same
 * fragment.
 */
package com.brirelia.fangwa.ui.fabu;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fabu.bus.BFabuFragment;

public class BFabuActivity extends BaseActivity {
    BFabuFragment fabuFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        fabuFragment = BFabuFragment.newInstance(bundle);
        replaceFragment(fabuFragment,R.id.root,false);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fabuFragment is set in onCreate, which runs before any result arrives, so the forward
        // reaches the fragment created there.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
