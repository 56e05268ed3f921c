/*
 * Routes a drop-down menu request from a view to the model that builds that menu type, then hands
 * the model's answer back to the view. requestMenu picks the model by comparing menuType with the
 * DropMenuContract codes, shows a progress dialog, and passes an anonymous callback. Each callback
 * hides the dialog on both success and failure, so the dialog closes whenever the model answers
 * either way. Only the view given to the constructor is used, and requestMenu needs it non-null
 * because every active branch calls it.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import android.content.Context;

import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsDropMenuMode;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsDropMenuMode;
import com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu.AuditHsDropMenuMode;
import com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu.KeyManageHsDropMenuMode;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsDropMenuMode;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu.ModifyHsDropMenuMode;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsDropMenuMode;
import com.brirelia.fangwa.ui.oldhourse.dropmenu.OldHsDropMenuMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements only the plain IDropMenuPresenter; the presenter interface that takes a city id is
 * not implemented here.
 */
public class DropMenuPresent implements DropMenuContract.IDropMenuPresenter {
    Context mContext;
    DropMenuContract.IDropMenuMode pageModel;
    DropMenuContract.IDropMenuView iPageView;



    /**
     * Keeps the view for every later request; the view also supplies the fragment that each model
     * is fetched with through getIns.
     */
    public DropMenuPresent(DropMenuContract.IDropMenuView v) {
        iPageView=v;

    }



    /**
     * Dispatches on menuType through an if/else chain. The NEW, OLD, LEASE, BUSINESS and
     * LEASE_LOCAL models answer through IDropMenuCallBack, and their lists reach the view; AUDIT,
     * KEY and MODIFY answer through IDropMenuCallBack2. A type with no branch, such as MENU_MAIN,
     * MENU_NOMAL or MENU_KHLIST, does nothing and shows no dialog, and MENU_OLD_LOCAL has an empty
     * branch with the same effect.
     */
    @Override
    public void requestMenu(int menuType) {
        if(menuType== DropMenuContract.MENU_NEW)
        {
            // The dialog is shown before the request is sent, so a model that answers at once
            // still finds it open to hide.
            iPageView.showDialogProgress("");
            NewHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack() {
                @Override
                public void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
                    // The six arguments go to the view in the order the callback received them,
                    // and getMenuS runs before the dialog is hidden, so the view builds its menus
                    // while the progress dialog is still showing.
                    iPageView.getMenuS(menuType,titles,citys,price_data,newMenuParentItems2,moreMenuParentItems);
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    // The failure message is not passed on and getMenuS is not called, so the view
                    // keeps whatever menus it already had; hiding the dialog is the only reaction.
                    iPageView.hideDialogProgress();
                }
            });
        }else if(menuType== DropMenuContract.MENU_OLD)
        {
            iPageView.showDialogProgress("");
            // Same flow as the new-house branch, using the second-hand model (code 2).
            OldHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack() {
                @Override
                public void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
                    iPageView.getMenuS(menuType,titles,citys,price_data,newMenuParentItems2,moreMenuParentItems);
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        }else if(menuType== DropMenuContract.MENU_LEASE)
        {
            iPageView.showDialogProgress("");
            // Same flow again for the lease model; only the model class differs from the branches
            // above.
            LeaseHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack() {
                @Override
                public void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
                    iPageView.getMenuS(menuType,titles,citys,price_data,newMenuParentItems2,moreMenuParentItems);
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        }else if(menuType== DropMenuContract.MENU_BUSINESS)
        {
            iPageView.showDialogProgress("");
            // Business menu request, forwarded to the view exactly like the branches above.
            BusHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack() {
                @Override
                public void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
                    iPageView.getMenuS(menuType,titles,citys,price_data,newMenuParentItems2,moreMenuParentItems);
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        }else if(menuType== DropMenuContract.MENU_OLD_LOCAL)
        {
            // no menu is requested for local second-hand houses
        }else if(menuType== DropMenuContract.MENU_LEASE_LOCAL)
        {
            iPageView.showDialogProgress("");
            // Local lease request (code 10). Unlike MENU_OLD_LOCAL just above, this one reaches a
            // model and forwards its lists to the view.
            LocalLeaseHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack() {
                @Override
                public void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems) {
                    iPageView.getMenuS(menuType,titles,citys,price_data,newMenuParentItems2,moreMenuParentItems);
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });
        } else if(menuType== DropMenuContract.MENU_AUDIT)
        {
            iPageView.showDialogProgress("");
            // The audit, key and modify models answer through IDropMenuCallBack2. Its two type
            // lists do not match IDropMenuView.getMenuS, and this callback passes no menu data to
            // the view; it only hides the dialog.
            AuditHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
                @Override
                public void onResult(int menuType, List<String> titles,  ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems2_area) {
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });

        }  else if(menuType== DropMenuContract.MENU_KEY)
        {
            iPageView.showDialogProgress("");
            // Key menu request, handled like the audit branch: the callback drops the titles and
            // both type lists and only hides the dialog.
            KeyManageHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
                @Override
                public void onResult(int menuType, List<String> titles,  ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems2_area) {
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });

        }  else if(menuType== DropMenuContract.MENU_MODIFY)
        {
            iPageView.showDialogProgress("");
            // Modify request (code 12), with the same dialog-only callback as audit and key.
            ModifyHsDropMenuMode.getIns(iPageView.getThisFragment()).requestResult(menuType, new DropMenuContract.IDropMenuCallBack2() {
                @Override
                public void onResult(int menuType, List<String> titles,  ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems2_area) {
                    iPageView.hideDialogProgress();
                }

                @Override
                public void onFaild(String msg) {
                    iPageView.hideDialogProgress();
                }
            });

        }
    }

}
