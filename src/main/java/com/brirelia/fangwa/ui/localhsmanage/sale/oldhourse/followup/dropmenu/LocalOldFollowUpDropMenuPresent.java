/*
 * Connects a drop-menu view to the follow-up menu model. It shows a progress dialog, asks for the
 * menus, and on success gives them to the view before hiding the dialog. On failure it hides the
 * dialog and gives the view nothing.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class LocalOldFollowUpDropMenuPresent implements DropMenuContract.IDropMenuPresenter {
    DropMenuContract.IDropMenuView3 iPageView;
    DropMenuContract.IDropMenuMode3 pageModel;

    public LocalOldFollowUpDropMenuPresent(DropMenuContract.IDropMenuView3 view) {
        iPageView = view;
        // getIns returns a new model on every call, so each presenter owns its own model and its
        // stored callback.
        pageModel = LocalOldFollowUpDropMenuMode.getIns(view.getThisFragment());
    }

    @Override
    public void requestMenu(int menuType) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(menuType, new DropMenuContract.IDropMenuCallBack3() {
            @Override
            public void onResult(int type, List<String> headerList, ArrayList<CityMenuParentItem> listCity, ArrayList<TypeMenuParentItem> listPrice, ArrayList< TypeMenuParentItem> listType, ArrayList<MoreMenuParentItem> listMores) {
                // The menus are delivered before the dialog is hidden, so the view has its data by
                // the time the progress closes.
                iPageView.getMenuS(type, headerList, listCity, listPrice, listType, listMores);
                iPageView.hideDialogProgress();
            }


            @Override
            public void onFaild(String msg) {
                // The failure message is dropped here. The view's menus stay as they were and the
                // dialog still closes.
                iPageView.hideDialogProgress();
            }
        });
    }

}
