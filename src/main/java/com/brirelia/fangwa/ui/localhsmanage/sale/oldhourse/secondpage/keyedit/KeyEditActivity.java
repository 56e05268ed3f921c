/*
 * Hosts the key-editing screen: copies the "data" and "ht" extras from the launching intent into a
 * bundle, shows a KeyEditFragment built from that bundle in the root container, and passes
 * activity results on to that fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class KeyEditActivity extends BaseActivity {
    KeyEditFragment demoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("ht",getIntent().getSerializableExtra("ht"));

        // The fragment reference is kept so that onActivityResult can forward results to it.
        replaceFragment(demoFragment= KeyEditFragment.newInstance(bundle),R.id.root,false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once onCreate has created the fragment.
        if (demoFragment!=null){
            demoFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
