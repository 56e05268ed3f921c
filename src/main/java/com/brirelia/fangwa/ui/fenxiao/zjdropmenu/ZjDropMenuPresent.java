/*
 * Links a drop-down view to ZJDropMenuMode: requestMenu shows a progress dialog, asks the model
 * for headers and both menu lists, passes them to the view's getMenuS and then hides the dialog.
 * On failure it only hides the dialog, so the menu is left unbuilt.
 */
package com.brirelia.fangwa.ui.fenxiao.zjdropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class ZjDropMenuPresent implements DropMenuContract.IDropMenuPresenterZJ{

    DropMenuContract.IDropMenuView2 iPageView;
    DropMenuContract.IDropMenuModeZJ pageModel;

    public ZjDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        this.iPageView = v;
        // getIns makes a new model on each call, so each presenter has its own lists and callback.
        pageModel = ZJDropMenuMode.getIns(v.getThisFragment());
    }

    @Override
    public void requestMenu(String userId, final int menuType) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(userId, menuType, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType, List<String> headersNew, ArrayList<TypeMenuParentItem> listPatent3, ArrayList<TypeMenuParentItem> listPatent4) {
                iPageView.getMenuS(menuType,headersNew,listPatent3,listPatent4);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }
}
