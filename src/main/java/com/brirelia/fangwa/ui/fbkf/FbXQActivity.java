/*
 * Hosts FbxqFragment in the root container, passing the launching intent's "data" extra on as the
 * fragment's arguments and relaying activity results to that fragment.
 */
package com.brirelia.fangwa.ui.fbkf;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class FbXQActivity extends BaseActivity {
    FbxqFragment fabuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Copies the Serializable extra under the same key; the value is null when the intent
        // carries none.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        fabuFragment = FbxqFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the fragment can reload its list when a child screen returns
        // code 222.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
