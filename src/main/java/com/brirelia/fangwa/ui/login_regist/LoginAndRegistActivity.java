/*
 * Hosts the login screens in the R.id.root container, starting with a LoginFragment. On
 * destruction it removes the registration, login, role-choice and city-choice fragments, each
 * looked up by its class name, before the base class tears down. Fragment events are passed to the
 * base class.
 */
package com.brirelia.fangwa.ui.login_regist;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.bean.FragmentEvent;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.login_regist.checkrole.CheckRoleFragment;
import com.brirelia.fangwa.ui.login_regist.checkrole.SelectCityFragment;
import com.brirelia.fangwa.ui.login_regist.login.LoginFragment;
import com.brirelia.fangwa.ui.login_regist.regist.RegistFragment;

public class LoginAndRegistActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(LoginFragment.newInstance(), R.id.root, false);
    }

    @Override
    protected void onDestroy() {
        // The fragments are removed by class name, so the cleanup does not depend on which step
        // the user had reached when the activity ended.
        removeFragment(RegistFragment.class.getName());
        removeFragment(LoginFragment.class.getName());
        removeFragment(CheckRoleFragment.class.getName());
        removeFragment(SelectCityFragment.class.getName());
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(FragmentEvent obj) {
        super.onFragmentInteraction(obj);
        obj.getAction();
    }
}
