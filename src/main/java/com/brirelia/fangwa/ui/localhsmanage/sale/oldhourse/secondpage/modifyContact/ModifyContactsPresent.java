/*
 * Connects the view to the model for one save. requestData hands the contact to the model and
 * turns each callback into a dialog that closes the screen when dismissed. On success it also
 * removes the contact's id from two MyApp maps before closing. On a sub-error it shows the
 * server's sub-message and closes without touching those maps.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.modifyContact;

import android.content.Context;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.utils.DialogUtil;

public class ModifyContactsPresent implements ModifyContactsContract.IPagePresenter {
    ModifyContactsContract.IPageView iPageView;
    ModifyContactsContract.IPageMode pageModel;
    Context mContext;

    public ModifyContactsPresent(ModifyContactsContract.IPageView v){
        this.iPageView = v;
        // The model is built on the view's fragment, so its request is tied to that fragment
        // through getThisFragment.
        pageModel = new ModifyContactsMode(v.getThisFragment());
    }

    @Override
    public void requestData(final  ContactBean contact) {
        pageModel.requestResult(contact, new ModifyContactsContract.IPageResultCallBack() {
            @Override
            public void onResult(String result) {
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), "修改成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        // These removals run only after the user dismisses the success dialog,
                        // just before the screen closes.
                        MyApp.getIns().getMapConres().remove(contact.getId());
                        MyApp.getIns().getMapConres2().remove(contact.getId());
                        iPageView.onBack();
                    }
                });

            }

            @Override
            public void onResult(BaseBeanSub.Sub baseBean) {
                // The server's sub-message is shown as given, and dismissing it closes the screen
                // without clearing the cached entries.
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String s) {
                        iPageView.onBack();
                    }
                });
            }
        });
    }
}
