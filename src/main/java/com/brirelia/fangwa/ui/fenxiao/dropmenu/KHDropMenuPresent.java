/*
 * Loads a drop-down menu in three steps. It shows a progress dialog, asks KhDropMenuMode for the
 * menu data, and hands the headers and both item lists to the view.
 */
package com.brirelia.fangwa.ui.fenxiao.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class KHDropMenuPresent implements DropMenuContract.IDropMenuPresenter {
    DropMenuContract.IDropMenuMode2 pageModel;
    DropMenuContract.IDropMenuView2 iPageView;

    public KHDropMenuPresent(DropMenuContract.IDropMenuView2 iPageView) {
        this.iPageView = iPageView;
        pageModel = new KhDropMenuMode(iPageView.getThisFragment());
    }

    @Override
    public void requestMenu(int code) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(code, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int ct, List<String> requestHeaders, ArrayList<TypeMenuParentItem> typeMenuParentItems1, ArrayList<TypeMenuParentItem> typeMenuParentItems2) {
                // The view gets the menu before the dialog is hidden. On failure the error message
                // is dropped and only the dialog is hidden.
                iPageView.getMenuS(ct, requestHeaders, typeMenuParentItems1, typeMenuParentItems2);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String errMsg) {
                iPageView.hideDialogProgress();
            }
        });
    }

}
