/*
 * Hosts a single FLxrFragment in the root container, hands it the launching intent's "data" extra,
 * and forwards every activity result to that fragment.
 */
package com.brirelia.fangwa.ui.startTalk;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.contrac.tabjjr.FLxrFragment;

public class StartTalkActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle = new Bundle();
        // The extra is copied under the same "data" key; if the intent carries none, null is
        // stored.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        fabuFragment = FLxrFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root,false);
    }
    FLxrFragment fabuFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fabuFragment is assigned in onCreate, which runs before any result is delivered.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
