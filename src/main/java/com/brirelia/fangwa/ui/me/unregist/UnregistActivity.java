/*
 * Hosts the account cancellation flow as three fragments shown in turn in R.id.root. Each step's
 * Next callback builds the following fragment and swaps it in. Step 2 is created only after step 1
 * calls Next, and the success screen only after step 2 does.
 */
package com.brirelia.fangwa.ui.me.unregist;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class UnregistActivity extends BaseActivity {
    UnRegistStep1 unRegistStep1;
    UnRegistStep2Fragment unRegistStep2;
    UnRegistStepSucess unRegistStepSucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        unRegistStep1 = UnRegistStep1.newInstance();
        unRegistStep1.setCallBack(new UnRegistStep1.CallBack() {
            @Override
            public void Next() {
                unRegistStep2 = UnRegistStep2Fragment.newInstance();
                // Step 2 reuses the step 1 callback type, and its Next leads to the success
                // screen.
                unRegistStep2.setCallBack(new UnRegistStep1.CallBack() {
                    @Override
                    public void Next() {
                        unRegistStepSucess = UnRegistStepSucess.newInstance();
                        replaceFragment(unRegistStepSucess, R.id.root, false);
                    }
                });
                replaceFragment(unRegistStep2, R.id.root, false);
            }
        });
        replaceFragment(unRegistStep1, R.id.root, false);
    }
}
