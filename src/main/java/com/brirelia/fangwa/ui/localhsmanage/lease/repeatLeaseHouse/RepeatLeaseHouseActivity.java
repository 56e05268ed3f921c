/*
 * Hosts one RepeatLeaseHouseFragment in the root container and copies the launching intent's
 * "data" string into the fragment's "data" argument. On back, an open SearchFragmentD is removed
 * first.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.repeatLeaseHouse;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class RepeatLeaseHouseActivity extends BaseActivity {

    RepeatLeaseHouseFragment oldhsFragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle=new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        oldhsFragment=RepeatLeaseHouseFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    public void onBackPressed() {
        boolean b=removeFragment(SearchFragmentD.class.getName());
        // Only when removeFragment reports that nothing was removed does the fragment's onBack
        // run, and that finishes the activity.
        if (!b){
            oldhsFragment.onBack();
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent Obj) {
        super.onFragmentInteraction(Obj);
    }
}
