/*
 * Hosts one OtherReviewedFragment in the root container and passes it the "id" string extra from
 * the launching intent. It also forwards every activity result to that fragment, so the fragment's
 * own handlers receive them.
 */
package com.brirelia.fangwa.ui.reviewed.OtherReview;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class OtherReviewedActivity extends BaseActivity {
    OtherReviewedFragment reviewedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("id", getIntent().getStringExtra("id"));
        // The fragment is kept in a field so onActivityResult can reach it later.
        replaceFragment(reviewedFragment = OtherReviewedFragment.newInstance(bundle), R.id.root,false);
    }
    @Override
    public void onBackPressed() {
        // Back press closes the activity directly without calling super.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (reviewedFragment != null) {
            reviewedFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
