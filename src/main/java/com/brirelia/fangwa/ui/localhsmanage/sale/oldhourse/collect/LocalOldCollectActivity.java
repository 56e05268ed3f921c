/*
 * Hosts one collect-list fragment in the root container and passes it the launching intent's
 * "data" string as its argument. Back presses and activity results go to that fragment, so the
 * fragment decides when to finish and when to reload.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class LocalOldCollectActivity extends BaseActivity {

    LocalOldCollectFragment oldhsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);

        Bundle bundle = new Bundle();
        bundle.putString("data",getIntent().getStringExtra("data"));
        oldhsFragment = LocalOldCollectFragment.newInstance(bundle);
        replaceFragment(oldhsFragment, R.id.root, false);



    }

    @Override
    public void onBackPressed() {
        // Back is handled by the fragment, whose onBack finishes this activity.
        oldhsFragment.onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded because the fragment reloads its list when a result code of 112
        // comes back.
        if (oldhsFragment != null) {
            oldhsFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
    }

}
