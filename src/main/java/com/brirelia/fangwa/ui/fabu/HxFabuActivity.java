/*
 * Shows HxFabuFragment as the page, built from a bundle holding the intent's Serializable "data"
 * extra and its string "id" extra, and hands every onActivityResult on to that fragment.
 */
package com.brirelia.fangwa.ui.fabu;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fabu.hx.HxFabuFragment;

public class HxFabuActivity extends BaseActivity {
    HxFabuFragment fabuFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        // "id" must be sent with putExtra as a String; a value of another type is not returned by
        // getStringExtra and arrives as null.
        bundle.putString("id",getIntent().getStringExtra("id"));
        fabuFragment = HxFabuFragment.newInstance(bundle);
        replaceFragment(fabuFragment,R.id.root,false);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fabuFragment.onActivityResult(requestCode, resultCode, data);
    }
}
