/*
 * Hosts FXFragment and, before adding it to the root container, passes it the house id from the
 * data extra and the NewHouseBean from the ndata extra. When a child activity returns, the list is
 * reloaded only if the user's role name equals 开发商 and the result code is 1.
 */
package com.brirelia.fangwa.ui.fenxiao.fx;

import android.content.Intent;
import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;
import com.brirelia.fangwa.utils.LogUtil;

public class FxActivity extends BaseActivity {

    FXFragment fXFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        fXFragment = FXFragment.newInstance();
        fXFragment.setHouseId(getIntent().getStringExtra("data"));
        fXFragment.setNewHouseBean((NewHouseBean) getIntent().getSerializableExtra("ndata"));
        replaceFragment(fXFragment, R.id.root, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("onResume");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (UserCenter.getOurInstance().getRoleName().equals("开发商")) {
            // Result code 1 is the only result that triggers ref. Any other code leaves the list
            // as it is.
            if (resultCode == 1) {
                if (fXFragment != null) {
                    fXFragment.ref();
                }
            }
        }

    }

}
