/*
 * Hosts NewHsSFragment in the root container. The launching intent's "title" extra is copied into
 * the fragment's arguments, and the fragment uses it for its top bar and to choose which list it
 * loads.
 */
package com.brirelia.fangwa.ui.newhourse.newhssencond;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class NewHSsActivity extends BaseActivity {

    NewHsSFragment newhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("title",getIntent().getStringExtra("title"));
        replaceFragment(newhsFragment=NewHsSFragment.newInstance(bundle), R.id.root,false);
    }
}
