/*
 * Picks which review fragment to show in R.id.root and forwards activity results to it. The
 * "data", "me" and "other" intent extras are copied into one Bundle for that fragment. "other", or
 * the 中介 role, selects ReviewedFragment; the 开发商 role selects BsReviewedFragment; any other role
 * leaves the container empty.
 */
package com.brirelia.fangwa.ui.reviewed;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.reviewed.bus.BsReviewedFragment;

public class ReviewedActivity extends BaseActivity {
    ReviewedFragment reviewedFragment ;
    BsReviewedFragment bsReviewedFragment ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle  bundle = new Bundle() ;
        bundle.putSerializable("data" , getIntent().getSerializableExtra("data"));
        bundle.putBoolean("me" , getIntent().getBooleanExtra("me" , false));
        bundle.putBoolean("other" , getIntent().getBooleanExtra("other" , false ));
        // The "other" flag is checked before the role, so when it is true the role is never looked
        // at.
        if (getIntent().getBooleanExtra("other" , false )){
            reviewedFragment = ReviewedFragment.newInstance(bundle);
            replaceFragment(reviewedFragment ,R.id.root , false );
        } else   if (UserCenter.getOurInstance().getRoleName().equals("中介")){
            reviewedFragment = ReviewedFragment.newInstance(bundle);
            replaceFragment(reviewedFragment ,R.id.root , false );
        } else if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
            bsReviewedFragment = BsReviewedFragment.newInstance(bundle);
           replaceFragment(bsReviewedFragment, R.id.root, false);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pickers that the fragments open are started against this activity, so their results arrive
     * here and are passed on to whichever fragment was created. onCreate runs only one branch, so
     * at most one of the two fields is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != reviewedFragment){
            reviewedFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (null != bsReviewedFragment){
           bsReviewedFragment. onActivityResult(requestCode, resultCode, data);
        }

    }
}
