/*
 * Hosts the demand detail fragment. It copies the intent's "redpointCode", "QF", "Q" and "data"
 * extras into the fragment's arguments, and the two flags default to false when absent.
 */
package com.brirelia.fangwa.ui.fbkf.fbDetail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class XqDetalActivit extends BaseActivity {
    xqDetalFragment fabuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle = new Bundle();
        bundle.putString("redpointCode",getIntent().getStringExtra("redpointCode"));
        bundle.putBoolean("QF", getIntent().getBooleanExtra("QF", false));
        bundle.putBoolean("Q", getIntent().getBooleanExtra("Q", false));
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        fabuFragment = xqDetalFragment.newInstance(bundle);
        replaceFragment(fabuFragment
                , R.id.root, false);
    }

    /**
     * Back presses go only to the fragment's onBack, which sets result 114 after a grab and then
     * finishes. super is not called, so the fragment alone decides how the screen closes.
     */
    @Override
    public void onBackPressed() {
        fabuFragment.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the fragment.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
