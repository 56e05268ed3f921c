/*
 * Shows the add-lease fragment in the root container and hands it the launching intent's
 * serializable "data" extra under the same key; activity results are passed on to it.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.addhourse;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class LocalAddLeaseHSActivity extends BaseActivity{
    LocalAddLeaseHsFragment localAddHsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_progress);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        localAddHsFragment = LocalAddLeaseHsFragment.newInstance(bundle);
        replaceFragment(localAddHsFragment,R.id.root,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment field is set in onCreate, so each result goes to the same instance that was
        // placed in the container.
        localAddHsFragment.onActivityResult(  requestCode,   resultCode,   data );
    }
}
