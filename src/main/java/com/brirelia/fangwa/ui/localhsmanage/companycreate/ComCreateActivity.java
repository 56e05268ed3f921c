/*
 * Hosts the company-creation fragment in R.id.root and copies the launching intent's "data" and
 * "type" string extras into its arguments. It also forwards every activity result to that
 * fragment, which is how image-picker results reach the fragment's onActivityResult.
 */
package com.brirelia.fangwa.ui.localhsmanage.companycreate;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class ComCreateActivity extends BaseActivity {
    ComCreateFragment addNeedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle = new Bundle();
        bundle.putString("data", getIntent().getStringExtra("data"));
        bundle.putString("type", getIntent().getStringExtra("type"));
        addNeedFragment = ComCreateFragment.newInstance(bundle);
        replaceFragment(addNeedFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // addNeedFragment is null only before onCreate has set it.
        if(addNeedFragment != null){
            addNeedFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
