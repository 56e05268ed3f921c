/*
 * Model that sends a ContactBean to the server through NetUtil.localAddPhone, using the fragment
 * from BaseMode. A success passes the response message to the String overload of the callback. A
 * sub-error runs the base handling and then passes its Sub to the other overload. A plain error
 * only runs the base handler.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AddContactsMode extends BaseMode implements AddContactsContract.IPageMode {


    /**
     * M层
     */
    public AddContactsMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * 获取数据后返回到P层
     */
    @Override
    public void requestResult(ContactBean bean,final AddContactsContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().localAddPhone(getBaseFragment(), bean, new BaseObserverSub<BaseBeanSub>() {
            @Override
            public void onHandleSuccess(BaseBeanSub baseBean) {
                // The message is handed on, but AddContactsPresent ignores it and shows its own
                // text.
                cllback.onResult(baseBean.getMessage());
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The callback is not called here, so the presenter shows no dialog and the page
                // stays open.
                super.onHandleError(code, msg);
            }

            @Override
            public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                // The base handling runs before the presenter is told, so its effects come before
                // the presenter's dialog.
                super.onHandleErrorSub(baseBean);
                cllback.onResult(baseBean);
            }
        });

    }
}
