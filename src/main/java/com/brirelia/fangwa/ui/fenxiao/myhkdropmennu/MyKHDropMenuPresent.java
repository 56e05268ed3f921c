/*
 * Loads the filter menus for the customer list and passes them to a view, showing a progress
 * dialog while the request runs. The presenter asks the model for menus and hides the dialog on
 * both success and failure.
 */
package com.brirelia.fangwa.ui.fenxiao.myhkdropmennu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class MyKHDropMenuPresent implements DropMenuContract.IDropMenuPresenter {

    DropMenuContract.IDropMenuView2 iPageView;
    DropMenuContract.IDropMenuMode2 pageModel;

    public MyKHDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        this.iPageView = v;
        pageModel = MyKhDropMenuMode.getIns(v.getThisFragment());
    }

    @Override
    public void requestMenu(final int menuType) {
        // Shown before the request starts. Each path of the callback below hides it again, so the
        // dialog never stays open after a reply.
        iPageView.showDialogProgress("");
        pageModel.requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType, List<String> headers, ArrayList<TypeMenuParentItem> listPatent1, ArrayList<TypeMenuParentItem> listPatent2) {
                // The menus are handed over before the dialog is hidden, so the view builds its
                // tabs while the progress is still visible.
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
