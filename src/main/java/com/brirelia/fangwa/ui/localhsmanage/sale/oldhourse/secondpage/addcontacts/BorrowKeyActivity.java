/*
 * Hosts one BorrowKeyFragment in the root container. It copies the launching Intent's "data"
 * string into the fragment's arguments under the same key. It also hands activity results on to
 * that fragment, because those results are delivered to the activity.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.addcontacts;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class BorrowKeyActivity extends BaseActivity {
    BorrowKeyFragment demoFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        demoFragment= BorrowKeyFragment.newInstance(bundle);
        // The false flag is passed through to BaseActivity.replaceFragment unchanged.
        replaceFragment(demoFragment,R.id.root,false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // demoFragment is only assigned in onCreate, so this guard keeps a result that arrives
        // without it from throwing a NullPointerException.
        if(demoFragment!=null)
            demoFragment.onActivityResult(requestCode, resultCode, data);
    }
}
