/*
 * Requests the audit filter menus and shows a progress dialog while the request runs. On success
 * the menus reach the view before the dialog hides; on failure the dialog hides and the message is
 * dropped.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.List;

public class AuditDropMenuPresent implements DropMenuContract.IDropMenuPresenter {
    DropMenuContract.IDropMenuView2 iPageView;
    DropMenuContract.IDropMenuMode2 pageModel;

    public AuditDropMenuPresent(DropMenuContract.IDropMenuView2 v) {
        this.iPageView = v;
        // getIns returns a new model on each call, so each presenter has its own callback slot.
        this.pageModel = AuditHsDropMenuMode.getIns(v.getThisFragment());
    }

    @Override
    public void requestMenu(int menuType) {
        iPageView.showDialogProgress("");
        pageModel.requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
            @Override
            public void onResult(int menuType, List<String> titles, ArrayList<TypeMenuParentItem> mCities, ArrayList<TypeMenuParentItem> moreDatas) {
                iPageView.getMenuS(menuType, titles, mCities, moreDatas);
                iPageView.hideDialogProgress();
            }

            @Override
            public void onFaild(String msg) {
                iPageView.hideDialogProgress();
            }
        });
    }
}
