/*
 * Hosts one HXFragment in R.id.root and gives it the intent's "data" extra as the house id. When a
 * child screen returns result code 1 and the logged-in user's role name is 开发商, it reloads the
 * fragment's list.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class HxManageActivity extends BaseActivity {
    HXFragment hxFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        hxFragment=HXFragment.newInstance();
        // The house id must be set before the fragment is attached, because initData reads it for
        // the first request.
        hxFragment.setHouseId(getIntent().getStringExtra("data"));
        replaceFragment(hxFragment,R.id.root,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(UserCenter.getOurInstance().getRoleName().equals("开发商")&&resultCode==1){
            if(hxFragment!=null){
                hxFragment.ref();
            }
        }
    }
}
