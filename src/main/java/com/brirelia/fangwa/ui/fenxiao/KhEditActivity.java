/*
 * Hosts a KhEditFragment in the root container. It copies the serializable extras "displaykf",
 * "data" and "state" unchanged into the fragment's arguments and forwards activity results to it.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.khedit.KhEditFragment;

import java.io.Serializable;

public class KhEditActivity extends BaseActivity {

    KhEditFragment fabuFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Each extra is copied as it is, so the fragment sees null for any key the caller left
        // out. These keys must match the ones the fragment reads.
        Serializable data = getIntent().getSerializableExtra("displaykf");
        bundle.putSerializable("displaykf",data);
        Serializable data1 = getIntent().getSerializableExtra("data");
        bundle.putSerializable("data",data1);
        Serializable state = getIntent().getSerializableExtra("state");
        bundle.putSerializable("state",state);
        fabuFragment = KhEditFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fabuFragment is assigned in onCreate, so it is non-null by the time results are
        // delivered here.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }

}
