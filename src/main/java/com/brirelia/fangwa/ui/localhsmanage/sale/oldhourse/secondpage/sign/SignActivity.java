/*
 * Shows the exclusive-signing form by placing a SignFragment in the root container, and passes
 * every activity result on to that fragment so its photo and person selections reach it.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class SignActivity extends BaseActivity {

    SignFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        // Copies the "data" extra as a string; the fragment loads its request bean from this
        // activity's intent directly.
        bundle.putString("data", getIntent().getStringExtra("data"));
        replaceFragment(demoFragment = SignFragment.newInstance(bundle), R.id.root, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (demoFragment != null) {
            demoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
