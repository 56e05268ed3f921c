/*
 * Connects the drop-down menu view to FpHsDropMenuMode. requestMenu shows a progress dialog and
 * asks the model for the menus. On success it passes the headers and both parent lists to the
 * view's getMenuS and then hides the dialog. On failure it only hides the dialog, and the message
 * is not shown.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class FpHsDropMenuPresent implements DropMenuContract.IDropMenuPresenter {

    DropMenuContract.IDropMenuView2 iPageView;

    DropMenuContract.IDropMenuMode2 pageModel;

    public FpHsDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        iPageView = v;
        // The model is built from the view's fragment, so the view must already return its
        // fragment when this presenter is constructed.
        pageModel = FpHsDropMenuMode.getIns(iPageView.getThisFragment());
    }

    @Override
    public void requestMenu(int mentype) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(mentype, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType, List<String> headers, ArrayList<TypeMenuParentItem> listPatent1, ArrayList<TypeMenuParentItem> listPatent2) {
                iPageView.getMenuS(menuType, headers, listPatent1, listPatent2);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }

}
