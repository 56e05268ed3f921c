/*
 * Hosts the house-type detail fragment in R.id.root and passes it this activity's "data" extra.
 * Back first tries to remove a fragment registered under SearchFragmentD's class name; only when
 * that reports false does the detail fragment handle it.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.search.SearchFragmentD;

public class HxDetailActivity extends BaseActivity {

    HxDetailFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle arg = new Bundle();
        // HxDetailFragment.initData reads this key and casts it to HxHouseBean, so a launching
        // intent must put that type under "data".
        arg.putSerializable("data", getIntent().getSerializableExtra("data"));
        oldhsFragment = HxDetailFragment.newInstance(arg);
        replaceFragment(oldhsFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When removeFragment returns false, Back falls through to the fragment's onBack, which
        // finishes this activity.
        if (!removeFragment(SearchFragmentD.class.getName())){
            oldhsFragment.onBack();
        }
    }
}
