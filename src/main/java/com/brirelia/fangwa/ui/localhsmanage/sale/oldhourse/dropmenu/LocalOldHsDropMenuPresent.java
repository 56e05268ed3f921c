/*
 * Connects a drop-down menu view to LocalOldHsDropMenuMode. It shows a progress dialog and asks
 * the model for all menus; on success it passes the headers and four lists to getMenuS, then hides
 * the dialog. On failure the dialog is hidden and nothing else is shown. The model comes from
 * getIns with the view's fragment when the presenter is built.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class LocalOldHsDropMenuPresent implements DropMenuContract.IDropMenuPresenter {

    DropMenuContract.IDropMenuMode3 pageModel;

    DropMenuContract.IDropMenuView3 iPageView;


    public LocalOldHsDropMenuPresent(DropMenuContract.IDropMenuView3 v) {
        this.iPageView = v;
        pageModel = LocalOldHsDropMenuMode.getIns(v.getThisFragment());
    }

    @Override
    public void requestMenu(int menuType) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(menuType,new DropMenuContract.IDropMenuCallBack3() {
            @Override
            public void onResult(int menuType,List<String> headers,ArrayList<CityMenuParentItem> list1, ArrayList<TypeMenuParentItem> list2, ArrayList<TypeMenuParentItem> list3, ArrayList<MoreMenuParentItem> list4) {
                iPageView.getMenuS(menuType,headers,list1, list2, list3, list4);
                iPageView.hideDialogProgress();
            }
            @Override
            public void onFaild(String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }
}
