/*
 * Model for the borrow-key page that does no I/O. requestResult calls the callback at once, on the
 * caller's thread, with an empty string. The constructor passes the fragment on to BaseMode.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.addcontacts;

import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class BorrowKeyMode extends BaseMode implements BorrowKeyContract.IPageMode  {


    /**
     * M层
     */
    public BorrowKeyMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * 获取数据后返回到P层
     */
    @Override
    public void requestResult(final BorrowKeyContract.IPageResultCallBack cllback) {
        cllback.onResult("");
    }
}
