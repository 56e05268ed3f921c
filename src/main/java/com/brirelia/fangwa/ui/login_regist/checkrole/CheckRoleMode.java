/*
 * Turns a tab index into a stored role code and reports the selection back through the given
 * callback, synchronously on the calling thread.
 */
package com.brirelia.fangwa.ui.login_regist.checkrole;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class CheckRoleMode extends BaseMode implements CheckRoleContract.IPageMode {
    public CheckRoleMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * These role codes are one higher than the tab index: tab 0 maps to ROLE_NOMAL (1), tab 1 to
     * ROLE_PERSEN (2), and tab 2 to ROLE_BUS (3).
     */
    public static final int ROLE_NOMAL = 1;
    public static final int ROLE_PERSEN = 2;
    public static final int ROLE_BUS = 3;

    /**
     * This is 0 until the first select(). An index outside 0 to 2 leaves the previous code in
     * place.
     */
    int selectInde = 0;

    @Override
    public void select(int roleIndex, CheckRoleContract.IPageSelectResultCallBack iPageSelectResultCallBack) {

        if (roleIndex == 0) {
            selectInde = ROLE_NOMAL;
        } else if (roleIndex == 1) {
            selectInde = ROLE_PERSEN;
        } else if (roleIndex == 2) {
            selectInde = ROLE_BUS;
        }
        // The callback gets the tab index, not the role code, because the view uses the index to
        // pick which tab to highlight.
        iPageSelectResultCallBack.onResult(roleIndex);
    }

    @Override
    public void requestResult(RegistBean userBean, CheckRoleContract.IPageResultCallBack iPageResultCallBack) {

    }
}
