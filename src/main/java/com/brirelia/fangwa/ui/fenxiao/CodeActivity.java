/*
 * Hosts a single CodeFragment in the root container. It copies four intent extras into the
 * fragment's arguments ("hname", "name", "showover" and "qrcode") and forwards activity results to
 * that fragment.
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.code.CodeFragment;

import java.io.Serializable;

public class CodeActivity extends BaseActivity {

    CodeFragment fabuFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Both the strings and the boolean are stored through putSerializable, so the fragment
        // must read them back under these same keys. A missing string extra is stored as null, and
        // a missing "showover" is stored as false.
        Serializable name = getIntent().getStringExtra("hname");
        bundle.putSerializable("hname", name);
        Serializable name1 = getIntent().getStringExtra("name");
        bundle.putSerializable("name", name1);
        Serializable showover = getIntent().getBooleanExtra("showover", false);
        bundle.putSerializable("showover", showover);
        Serializable qrcode = getIntent().getStringExtra("qrcode");
        bundle.putSerializable("qrcode", qrcode);
        fabuFragment = CodeFragment.newInstance(bundle);
        replaceFragment(fabuFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fabuFragment is always assigned in onCreate, so it is set before any result is
        // delivered. Results that arrive here are passed on to it unchanged.
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }

}
