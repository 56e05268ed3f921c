/*
 * Hosts the second-hand house detail screen. onCreate copies three boolean flags and three
 * serializable extras from the launching intent into a bundle, builds the detail fragment from it
 * and puts it in the root container. Activity results and back presses then go on to that
 * fragment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

/**
 * @description:二手房详情
 */

public class LocalOldHourseDetailActivity extends BaseActivity {

    LocalOldHourseDetailFragment oldhsFragment;
    
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_root);
        // A missing boolean extra becomes false and a missing serializable extra becomes null, so
        // the fragment's bundle always holds all six keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("my",getIntent().getBooleanExtra("my",false));
        bundle.putBoolean("QF",getIntent().getBooleanExtra("QF",false));
        bundle.putBoolean("Q",getIntent().getBooleanExtra("Q",false));
        bundle.putSerializable("data",getIntent().getSerializableExtra("data"));
        bundle.putSerializable("system",getIntent().getSerializableExtra("system"));
        bundle.putSerializable("repeat",getIntent().getSerializableExtra("repeat"));
        oldhsFragment=LocalOldHourseDetailFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        oldhsFragment.onActivityResult(requestCode,resultCode,data);
    }
    @Override
    public void onBackPressed() {
        // Back first tries to remove the search fragment by its class-name tag. The detail
        // fragment handles back only when nothing was removed.
        if(!removeFragment(SearchFragmentD.class.getName()))
        oldhsFragment.onBack();
    }

}
