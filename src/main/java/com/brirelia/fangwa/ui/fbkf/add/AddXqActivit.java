/*
 * Hosts the demand-publishing fragment in the root container, passing the launching intent's
 * "data" extra through as the fragment argument under the same key.
 */
package com.brirelia.fangwa.ui.fbkf.add;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class AddXqActivit extends BaseActivity {
    AddxqFragment fabuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));

        fabuFragment = AddxqFragment.newInstance(bundle);
        replaceFragment(fabuFragment
                , R.id.root, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity are forwarded to the fragment so it can handle them
        // as well.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
