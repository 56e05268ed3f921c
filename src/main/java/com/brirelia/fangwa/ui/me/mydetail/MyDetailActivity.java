/*
 * Hosts one profile-editing fragment in R.id.root, chosen by the user's role name, and forwards
 * activity results to it so an image picked elsewhere reaches that fragment.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class MyDetailActivity extends BaseActivity {
    MyDetailFragment myDetailFragment;
    MyDetailFragmentzj myDetailFragmentzj;
    MyDetailFragmentKfs myDetailFragmentKfs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // "个人" selects MyDetailFragment and "中介" selects MyDetailFragmentzj; any other role name
        // falls through to MyDetailFragmentKfs.
        if(UserCenter.getOurInstance().getRoleName().equals("个人")){
            replaceFragment(myDetailFragment = MyDetailFragment.newInstance(), R.id.root, false);
        }else if(UserCenter.getOurInstance().getRoleName().equals("中介")){
            replaceFragment(myDetailFragmentzj = MyDetailFragmentzj.newInstance(), R.id.root, false);
        }else{
            replaceFragment(myDetailFragmentKfs = MyDetailFragmentKfs.newInstance(), R.id.root, false);
        }
    }
    /**
     * onCreate assigns exactly one of the three fields, so the result reaches only the fragment
     * that was shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myDetailFragment != null) {
            myDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (myDetailFragmentzj != null) {
            myDetailFragmentzj.onActivityResult(requestCode, resultCode, data);
        }
        if (myDetailFragmentKfs != null) {
            myDetailFragmentKfs.onActivityResult(requestCode, resultCode, data);
        }
    }
}
