/*
 * Hosts FabuFragment in the root container of activity_root, giving it the Serializable "data"
 * extra from the intent and forwarding each activity result to it after the base class has handled
 * it.
 */
package com.brirelia.fangwa.ui.fabu;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fabu.old.FabuFragment;

public class FabuActivity extends BaseActivity {
    FabuFragment fabuFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        fabuFragment = FabuFragment.newInstance(bundle);
        replaceFragment(fabuFragment,R.id.root,false);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on onCreate having assigned fabuFragment, which the activity lifecycle runs
        // before results are delivered.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
