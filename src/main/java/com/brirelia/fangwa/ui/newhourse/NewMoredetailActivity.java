/*
 * Hosts NewHourseDetailMoreFragment in the root layout. It copies the "data" and "fx" extras from
 * the launching intent into the fragment's arguments.
 */
package com.brirelia.fangwa.ui.newhourse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.newhourse.detail.NewHourseDetailMoreFragment;

public class NewMoredetailActivity extends BaseActivity {

    NewHourseDetailMoreFragment newhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        // Extras are copied key by key into a fresh Bundle, so only these two reach the fragment.
        Bundle bundle = new Bundle();

        bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
        bundle.putSerializable("fx", getIntent().getSerializableExtra("fx"));
        newhsFragment = NewHourseDetailMoreFragment.newInstance(bundle);
        replaceFragment(newhsFragment, R.id.root, false);
    }
}
