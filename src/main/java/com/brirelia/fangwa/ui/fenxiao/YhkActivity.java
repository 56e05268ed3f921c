package com.brirelia.fangwa.ui.fenxiao;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.fenxiao.yhk.YhkFragment;

/**
 * Hosts the bank cards (YhkFragment) in R.id.root, with the id and name extras its callers put.
 */
public class YhkActivity extends BaseActivity {
    YhkFragment yhkFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle args = new Bundle();
        if (getIntent().getExtras() != null) {
            args.putAll(getIntent().getExtras());
        }
        yhkFragment = YhkFragment.newInstance(args);
        replaceFragment(yhkFragment, R.id.root, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card photo picker is opened with the activity; YhkFragment hands the result to AdyhkFragment.
        yhkFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentInteraction(FragmentEvent clickbeans) {
        super.onFragmentInteraction(clickbeans);
        // AdyhkFragment reports a card added (4, "refWliao"): the list reloads from page 1.
        if (clickbeans.getAction() == 4) {
            yhkFragment.onRefresh();
        }
    }
}
