/*
 * Hosts the appointment detail screen: onCreate copies the redpointCode, id, type and content
 * extras of the launching intent into a new Bundle. It passes that Bundle to a YYDetalFragment
 * placed in R.id.root.
 */
package com.brirelia.fangwa.ui.lookhistory.detail;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class DetailActivity extends BaseActivity {
    YYDetalFragment newhsFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b=new Bundle();
        b.putString("redpointCode", getIntent().getStringExtra("redpointCode"));
        b.putString("id",getIntent().getStringExtra("id"));
        // type is read as an int and becomes 0 when the extra is absent.
        b.putInt("type",getIntent().getIntExtra("type",0));
        b.putString("content",getIntent().getStringExtra("content"));
        newhsFragment = YYDetalFragment.newInstance(b);
        replaceFragment(newhsFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");
    }
}
