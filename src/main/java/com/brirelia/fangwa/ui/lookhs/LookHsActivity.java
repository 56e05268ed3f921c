/*
 * Hosts LookHsFragment in the root container. It copies the launching intent's "title" extra into
 * the fragment's "title" argument, which the fragment's getTitle reads back.
 */
package com.brirelia.fangwa.ui.lookhs;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class LookHsActivity extends BaseActivity {
    LookHsFragment newhsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle plot = new Bundle();
        plot.putString("title", getIntent().getStringExtra("title"));
        replaceFragment(newhsFragment = LookHsFragment.newInstance(plot), R.id.root, false);
    }
}
