/*
 * Starts the registration flow directly at the role-choice screen and closes itself once the
 * registration fragment reports that it is done. It clears the registration, role and city
 * fragments on destruction.
 */
package com.brirelia.fangwa.ui.login_regist;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.login_regist.checkrole.CheckRoleFragment;
import com.brirelia.fangwa.ui.login_regist.checkrole.SelectCityFragment;
import com.brirelia.fangwa.ui.login_regist.regist.RegistFragment;

public class RegistActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        Bundle b = new Bundle();
        // A true "data" flag tells CheckRoleFragment that it is this activity's first screen, so
        // its back action finishes the activity instead of popping the stack.
        b.putBoolean("data", true);
        replaceFragment(CheckRoleFragment.newInstance(b), R.id.root, false);
    }

    @Override
    protected void onDestroy() {
        removeFragment(RegistFragment.class.getName());
        removeFragment(CheckRoleFragment.class.getName());
        removeFragment(SelectCityFragment.class.getName());
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        // Action 3 is ignored. Action 2 finishes the activity only when the event came from the
        // fragment tagged with RegistFragment's class name.
        if(obj.getAction() != 3){
            if (obj.getAction() == 2 && obj.getFragment().getTag().equals(RegistFragment.class.getName())) {
                finish();
            }
        }
    }
}
