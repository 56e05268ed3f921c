/*
 * Shows a BeforeReviewedFragment in R.id.root and passes it the serializable "data" extra from the
 * launching intent under the same key; pressing back finishes the activity at once.
 */
package com.brirelia.fangwa.ui.reviewed;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.reviewed.beforereview.BeforeReviewedFragment;

public class BeforeReviewedActivity extends BaseActivity {
    BeforeReviewedFragment beforeReviewedFragment ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle  bundle = new Bundle() ;
        bundle.putSerializable("data" , getIntent().getSerializableExtra("data"));
        beforeReviewedFragment= BeforeReviewedFragment.newInstance(bundle);

        replaceFragment(beforeReviewedFragment ,R.id.root , false );
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
