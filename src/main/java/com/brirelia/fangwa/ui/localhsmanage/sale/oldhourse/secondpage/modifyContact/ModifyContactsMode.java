/*
 * Sends the edited contact through NetUtil's localModifyPhone, tied to the fragment given to the
 * constructor. A success passes the response message string to the callback. A sub-error runs the
 * base handling first and then passes the sub bean. A plain error gets only the base handling, so
 * the callback is not called and the screen gets no result.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class ModifyContactsMode extends BaseMode implements ModifyContactsContract.IPageMode {
    public ModifyContactsMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(ContactBean con,final ModifyContactsContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().localModifyPhone(getBaseFragment(), con, new BaseObserverSub<BaseBeanSub>() {
            @Override
            public void onHandleSuccess(BaseBeanSub bean) {
                // Only the message is passed on; the presenter's success path shows a fixed text
                // and ignores it.
                cllback.onResult(bean.getMessage());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);

            }
            @Override
            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                super.onHandleErrorSub(baseBean);
                cllback.onResult(baseBean);
            }
        });
    }
}
