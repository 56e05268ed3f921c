/*
 * Activity shell that inflates activity_root and, on creation, places a new CalcFragment built
 * without arguments into its R.id.root container.
 */
package com.brirelia.fangwa.ui.calc;

import android.os.Bundle;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.ui.commom.baseview.BaseActivity;

public class CalcActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        replaceFragment(CalcFragment.newInstance(), R.id.root, false);
    }

}
