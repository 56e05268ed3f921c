/*
 * Drives the key-management drop-down menus. It shows a progress dialog, asks the menu mode for
 * the data, and passes the titles and two option lists to the view. The dialog is hidden whether
 * the request succeeds or fails.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class KeyManageDropMenuPresent implements DropMenuContract.IDropMenuPresenter {
    DropMenuContract.IDropMenuView2 iPageView;
    DropMenuContract.IDropMenuMode2 pageModel;

    public KeyManageDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        this.iPageView = v;
        // getIns builds a new mode each time, so every presenter gets its own mode tied to its
        // view's fragment.
        this.pageModel = KeyManageHsDropMenuMode.getIns(v.getThisFragment());
    }
    @Override
    public void requestMenu(int menuType) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType,List<String> titles, ArrayList<TypeMenuParentItem> listPatent1, ArrayList<TypeMenuParentItem> listPatent3) {
                iPageView.getMenuS(menuType,titles,listPatent1,listPatent3);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String msg) {
                // The failure message is not passed to the view; only the dialog is closed.
                iPageView.hideDialogProgress();
            }
        });

    }
}
