/*
 * Hosts a single LocalAddHsFragment in the root container, passes the intent's "data" extra to it
 * as its argument, and hands each activity result to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class LocalAddHSActivity extends BaseActivity {
    LocalAddHsFragment localAddHsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_progress);
        Bundle bundle = new Bundle();
        // The extra is copied under the same "data" key, so a null passes through if the intent
        // had none.
        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        localAddHsFragment = LocalAddHsFragment.newInstance(bundle);
        // The stored reference is the instance that onActivityResult forwards results to.
        replaceFragment(localAddHsFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        localAddHsFragment.onActivityResult(requestCode, resultCode, data);

    }
}
