/*
 * Opens straight onto the registration fragment with no role or city step, and finishes once that
 * fragment reports action 2. On destruction it removes the registration and role fragments by
 * class name.
 */
package com.brirelia.fangwa.ui.login_regist;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.login_regist.checkrole.CheckRoleFragment;
import com.brirelia.fangwa.ui.login_regist.regist.RegistFragment;

public class WXActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(RegistFragment.newInstance(), R.id.root, false);
    }

    @Override
    protected void onDestroy() {
        removeFragment(RegistFragment.class.getName());
        removeFragment(CheckRoleFragment.class.getName());
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // This is the same exit rule as RegistActivity. Action 3 is skipped, and action 2 closes
        // the activity only for the fragment tagged as RegistFragment.
        if (obj.getAction() != 3) {
            if (obj.getAction() == 2 && obj.getFragment().getTag().equals(RegistFragment.class.getName())) {
                finish();
            }
        }
    }
}
