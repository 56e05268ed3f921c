/*
 * Hosts one full-screen fragment in R.id.root, chosen by the signed-in user's role name. One fixed
 * role gets TabNewFragment; every other role gets HsManageFragment, with the intent's type extra
 * (default 0) as its starting tab. Activity results are routed to whichever fragment the role
 * selects.
 */
package com.brirelia.fangwa.ui.hsmanage;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.ui.hsmanage.tabnew.TabNewFragment;
import com.brirelia.fangwa.utils.LogUtil;

public class HSManageActivity extends BaseActivity {
    HsManageFragment newhsFragment;
    TabNewFragment tabNewFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        if(UserCenter.getOurInstance().getRoleName().equals("开发商")){
            tabNewFragment=new TabNewFragment();
            replaceFragment(tabNewFragment,R.id.root,false);
        }else{
            newhsFragment=HsManageFragment.newInstance();
            newhsFragment.setType(getIntent().getIntExtra("type",0));
            replaceFragment(newhsFragment,R.id.root,false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The role is read again here rather than checking which field is set. For that role a
        // resultCode of 1 refreshes the tab list, and other codes are ignored.
        if(UserCenter.getOurInstance().getRoleName().equals("开发商")) {
            if (resultCode == 1) {
                tabNewFragment.ref();
            }
        }else {
            // The result is forwarded by hand to the fragment, whose own handler maps result codes
            // 1 to 3 to the tab to refresh.
            if (newhsFragment != null)
                newhsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
