/*
 * Presenter for the add-contact screen. It builds an AddContactsMode from the view's fragment and
 * passes each ContactBean on to it. Both outcomes show a dialog through showDialogSUcess with icon
 * cue_expression1. The text is the fixed "添加成功" for the String result and the server's sub message
 * for the Sub result. In both cases the page leaves through onBack once the dialog calls back.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.borrowkey;

import android.content.Context;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.utils.DialogUtil;

public class AddContactsPresent implements AddContactsContract.IPagePresenter{

    AddContactsContract.IPageMode pageModel;
    AddContactsContract.IPageView iPageView;
    Context mContext;
    public AddContactsPresent(AddContactsContract.IPageView v){
        iPageView=v;
        // The model is built from the view's fragment, so the view must be able to return it when
        // this constructor runs.
        pageModel=new AddContactsMode(iPageView.getThisFragment());
    }
    @Override
    public void requestData(ContactBean contactBean) {
        pageModel.requestResult(contactBean, new AddContactsContract.IPageResultCallBack() {
            @Override
            public void onResult(String str) {
                // str is ignored; the dialog text is fixed. getCon() supplies the Context.
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), "添加成功", R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String result) {
                        iPageView.onBack();
                    }
                });
            }

            @Override
            public void onResult(BaseBeanSub.Sub baseBean) {
                // The server's sub message becomes the dialog text.
                DialogUtil.getInstance().showDialogSUcess(iPageView.getCon(), baseBean.getSubMessage(), R.drawable.cue_expression1, new DialogUtil.ResultCallBack() {
                    @Override
                    public void onResult(String result) {
                        // This path also ends in onBack, so the form closes after a sub result
                        // just as it does after a success.
                        iPageView.onBack();
                    }
                });
            }
        });
    }
}
