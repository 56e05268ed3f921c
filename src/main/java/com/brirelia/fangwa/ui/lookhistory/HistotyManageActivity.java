/*
 * Hosts the viewing-history screen: onCreate sets the root layout and puts one
 * HistotyManageFragment into R.id.root. onActivityResult forwards each result to that fragment,
 * which chooses which tab to refresh from the result code.
 */
package com.brirelia.fangwa.ui.lookhistory;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class HistotyManageActivity extends BaseActivity {
    HistotyManageFragment newhsFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        newhsFragment = HistotyManageFragment.newInstance();
        replaceFragment(newhsFragment, R.id.root,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is assigned only in onCreate, so a result that arrives before then is dropped
        // instead of forwarded.
        if(newhsFragment!=null){
            newhsFragment.onActivityResult(requestCode,resultCode, data);
        }
    }
}
