/*
 * Collects the menu-type codes and the interfaces that connect the views, presenters, models and
 * callbacks of the drop-down filter menus. A presenter gets a menu type from the view and passes
 * it to a model together with a callback. The callback's onResult returns the titles and item
 * lists, which the view receives through getMenuS, while onFaild carries a failure message
 * instead. The three numbered families differ only in the lists they carry: the first has cities,
 * prices, types and more-options, the second has two type lists, and the third has cities, two
 * type lists and more-options. The ZJ pair adds a city id to the request and answers through the
 * second callback.
 */
package com.brirelia.fangwa.ui.commom.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuContract {

    /**
     * Menu-type codes passed as menuType through the requests and callbacks below. DropMenuPresent
     * compares them with ==, so each value must stay distinct.
     */
    public static final  int MENU_MAIN  =0;
    public static final int MENU_NEW = 1;//新房
    public static final  int MENU_OLD =2;//二手房
    public static final  int MENU_LEASE=3;//租房
    public static final  int MENU_BUSINESS=4;//商铺写字楼
    public static final  int MENU_NOMAL=5;//普通房源
    public static final  int MENU_KHLIST=6;//客户模块
    public static final int MENU_OLD_LOCAL=9;
    public static final int MENU_LEASE_LOCAL=10;
    public static final int MENU_AUDIT=11;//审核
    public static final int MENU_MODIFY=12;//调价
    public static final int MENU_KEY=13;//钥匙

    /**
     * View side of the first family: getMenuS receives exactly the lists that
     * IDropMenuCallBack.onResult delivers, in the same order, so a presenter can forward them
     * unchanged.
     */
    public interface IDropMenuView extends IBaseView {
        void getMenuS(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems);

        @Override
        void onBack();
    }
    public interface IDropMenuView2 extends IBaseView {
        void getMenuS(int menuType, List<String> titles, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems);

        @Override
        void onBack();
    }
    public interface IDropMenuView3 extends IBaseView {
        void getMenuS(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems2_area, ArrayList<MoreMenuParentItem> moreMenuParentItems);

        @Override
        void onBack();
    }

    public interface IDropMenuPresenter{
        void requestMenu(int menuType);
    }
    public interface IDropMenuMode{
        void requestResult(int type, IDropMenuCallBack callBack);
    }
    public interface IDropMenuMode2{
        void requestResult(int type, IDropMenuCallBack2 callBack);
    }
    public interface IDropMenuMode3{
        void requestResult(int type, IDropMenuCallBack3 callBack);
    }
    public interface IDropMenuCallBack{
        void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<PriceMenuParentItem> price_data, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<MoreMenuParentItem> moreMenuParentItems);
        void onFaild( String msg);
    }

    public interface IDropMenuCallBack2{
        void onResult(int menuType, List<String> titles, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems);
        void onFaild( String msg);
    }
    public interface IDropMenuCallBack3{
        void onResult(int menuType, List<String> titles, ArrayList<CityMenuParentItem> citys, ArrayList<TypeMenuParentItem> newMenuParentItems2, ArrayList<TypeMenuParentItem> newMenuParentItems2_area, ArrayList<MoreMenuParentItem> moreMenuParentItems);
        void onFaild( String msg);
    }

    public interface IDropMenuPresenterZJ{
        void requestMenu(String cityId,int menuType);
    }
    public interface IDropMenuModeZJ{
        void requestResult(String cityId,int type, IDropMenuCallBack2 callBack);
    }
}
