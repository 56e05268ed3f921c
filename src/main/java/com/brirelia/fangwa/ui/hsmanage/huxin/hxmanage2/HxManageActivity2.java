/*
 * Hosts HXFragment2 in the root container and gives it the house id from the "data" extra before
 * it is added. When a screen started from here returns result code 1 and the user's role name is
 * "开发商", it reloads the list through ref.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class HxManageActivity2 extends BaseActivity {

    HXFragment2 hxFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        hxFragment = HXFragment2.newInstance();
        hxFragment.setHouseId(getIntent().getStringExtra("data"));
        replaceFragment(hxFragment, R.id.root, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // equals is called on getRoleName(), so this needs a role name that is not null.
        if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
            if (resultCode == 1) {
                if(hxFragment!=null){
                    hxFragment.ref();
                }
            }
        }
    }
}
