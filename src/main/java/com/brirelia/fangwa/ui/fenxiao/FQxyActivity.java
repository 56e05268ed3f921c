/*
 * Hosts an FQXYFragment in the root container. It passes on seven intent extras: six strings
 * ("id", "type", "name", "area", "phone", "time") and the boolean "finish".
 */
package com.brirelia.fangwa.ui.fenxiao;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.lookhistory.detail.FQXYFragment;

public class FQxyActivity extends BaseActivity {


    FQXYFragment fXFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b = new Bundle();
        b.putString("id", getIntent().getStringExtra("id"));
        b.putString("type", getIntent().getStringExtra("type"));
        // "finish" defaults to false when the caller omits it. Any string extra the caller leaves
        // out is stored as null under its key.
        b.putBoolean("finish", getIntent().getBooleanExtra("finish", false));

        b.putString("name", getIntent().getStringExtra("name"));
        b.putString("area", getIntent().getStringExtra("area"));
        b.putString("phone", getIntent().getStringExtra("phone"));
        b.putString("time", getIntent().getStringExtra("time"));
        fXFragment = FQXYFragment.newInstance(b);
        replaceFragment(fXFragment, R.id.root, false);
    }


}
