/*
 * Hosts the lease favourites fragment, passing it the intent's "data" string and "type" int as
 * arguments; the back key and activity results are routed to the fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.collect;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class LocalLeaseCollectActivity extends BaseActivity {
    LocalLeaseCollectFragment oldhsFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle bundle = new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        // A missing "type" extra defaults to 1.
        bundle.putInt("type",getIntent().getIntExtra("type",1));
        oldhsFragment = LocalLeaseCollectFragment.newInstance(bundle);
        replaceFragment(oldhsFragment,R.id.root,false);
    }
    @Override
    public void onBackPressed() {
        // super is not called: the fragment's onBack sets an OK result and finishes the activity
        // itself.
        oldhsFragment.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only once onCreate has created the fragment.
        if(oldhsFragment!=null){
            oldhsFragment.onActivityResult(  requestCode,   resultCode,   data );
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
    }
}
