/*
 * Hosts an SSShowFragment in the root container, with the intent's serializable "data" extra as
 * its only argument. Activity results are forwarded to the fragment.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.ss.SSShowFragment;

public class SSShowdActivity extends BaseActivity {

    SSShowFragment fabuFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // The value is copied straight from the intent with no conversion. It is null if the
        // caller set no "data".
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        fabuFragment = SSShowFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result delivered to this activity is passed on to the fragment.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }

}
