/*
 * Declares the view, presenter, model and callback roles of the contact-editing screen as
 * package-private interfaces under one holder class. The presenter hands a ContactBean to the
 * model. The model reports back through one of two callback overloads: a message string on
 * success, or a sub-error bean.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact;

import android.content.Context;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class ModifyContactsContract {
    interface  IPageView extends IBaseView{
        void onBack();
        Context getCon();
    }

    interface  IPagePresenter{

        void requestData( ContactBean contact);
    }


    interface  IPageMode{
        void requestResult( ContactBean contact,IPageResultCallBack cllback);
    }


    interface  IPageResultCallBack {
        void onResult(String result);
        void onResult(BaseBeanSub.Sub baseBean);

    }
}
