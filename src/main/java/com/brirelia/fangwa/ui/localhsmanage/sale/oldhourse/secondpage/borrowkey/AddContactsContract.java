/*
 * Contract for the add-contact screen. The presenter receives a ContactBean and the model sends
 * it. The model answers through one of two onResult overloads: a String in the normal case, or a
 * BaseBeanSub.Sub for the sub-error case handled in AddContactsMode. The view adds getCon, a
 * Context for dialogs, and onBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class AddContactsContract {
    interface IPageResultCallBack {
        void onResult(BaseBeanSub.Sub baseBean);
        void onResult(String str);
    }
    interface IPageView extends IBaseView {
        Context getCon();
        void onBack();

    }
    interface IPagePresenter {
        void requestData(ContactBean contactBean);
    }
    interface IPageMode {
        void requestResult(ContactBean contactBean, IPageResultCallBack callBack);
    }
}
