package com.brirelia.fangwa.ui.fenxiao;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.yhk.YhkFragment;

/**
 * Hosts the bank cards (YhkFragment) in R.id.root, with the id and name extras its callers put.
 */
public class YhkActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        replaceFragment(YhkFragment.newInstance(args), R.id.root, false);
    }
}
