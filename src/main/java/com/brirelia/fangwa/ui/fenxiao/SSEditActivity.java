/*
 * Hosts an SSEditFragment in the root container. It passes the intent's serializable "data" extra
 * under the same key and forwards activity results to the fragment.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.ss.SSEditFragment;

import java.io.Serializable;

public class SSEditActivity extends BaseActivity {

    SSEditFragment fabuFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // A missing extra is stored as null, so the fragment receives a "data" key either way.
        Serializable data = getIntent().getSerializableExtra("data");
        bundle.putSerializable("data",data);
        fabuFragment = SSEditFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving at this activity are handed to the fragment unchanged.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }

}
