/*
 * Connects a drop-menu view to ModifyHsDropMenuMode. Each requestMenu shows a progress dialog and
 * asks the mode for the menus. On success it passes the titles and both parent lists to the view,
 * then hides the dialog; on failure it only hides the dialog, so the view receives no menu data.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class ModifyHsDropMenuPresent implements DropMenuContract.IDropMenuPresenter {

    DropMenuContract.IDropMenuView2 iPageView;
    DropMenuContract.IDropMenuMode2 pageModel;

    public ModifyHsDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        iPageView = v;
        // The mode is created once here from the view's fragment and reused for every requestMenu
        // call.
        pageModel = ModifyHsDropMenuMode.getIns(v.getThisFragment());
    }

    @Override
    public void requestMenu(int menuType) {
        iPageView.showDialogProgress("");
        // Each request gets its own callback, but the mode keeps only the latest one.
        pageModel.requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType, List<String> titles, ArrayList<TypeMenuParentItem> list1, ArrayList<TypeMenuParentItem> list2) {
                iPageView.getMenuS(menuType, titles, list1, list2);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }
}
