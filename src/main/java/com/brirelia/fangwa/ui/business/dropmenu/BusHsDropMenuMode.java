/*
 * Supplies the data for this screen's four-tab drop menu by fetching four menus over the network
 * in a fixed chain: districts for the user's current city, then price, then type, then the
 * more-filters menu. Each success handler stores its list in a shared field and then starts the
 * next request. The callback given to requestResult therefore gets one onResult after the last
 * stage, or one onFaild from whichever request fails first, and nothing after that.
 */
package com.brirelia.fangwa.ui.business.dropmenu;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.businismenuresult.BusHsTypeMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.Arrays;

public class BusHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode {
    /**
     * Replaced by getIns on every call.
     */
    static BusHsDropMenuMode ins = null;
    /**
     * Callback for the current run. requestResult must set it before the first request, because
     * every stage's success and error handlers report through it.
     */
    DropMenuContract.IDropMenuCallBack cllback;
    /**
     * Lists filled by the stages, in the order they are passed to onResult: districts, price,
     * type, more. A new run replaces each list and never appends to the old one.
     */
    ArrayList<CityMenuParentItem> listPatent1 = new ArrayList<>();
    ArrayList<PriceMenuParentItem> listPatent2 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4 = new ArrayList<>();
    /**
     * Tab titles, sent unchanged with every onResult. Arrays.asList gives the receiver a
     * fixed-size list backed by this array.
     */
    private String headersNew[] = {"类型", "区域", "价格", "更多"};

    public BusHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Builds a new mode on every call and overwrites ins with it. Two calls therefore return two
     * separate objects, each with its own lists and callback.
     */
    public static BusHsDropMenuMode getIns(BaseFragment baseFragment) {
        ins = new BusHsDropMenuMode(baseFragment);
        return ins;
    }

    // Loads district, price, type and more menus one after another, then reports them together.
    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack cllback) {
        // Stored before the first request so that the asynchronous handlers of all four stages can
        // reach it.
        this.cllback = cllback;
        newHouseDropMenu(menuType);
    }


    /**
     * Third stage: wraps the server's type options in a single TypeMenuParentItem with no name
     * set, then starts the final stage.
     */
    private void typeDropMenu(int menuType) {
        NetUtil.getInstance().buHsTypeQuery(getBaseFragment(), new BaseObserver<BusHsTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(BusHsTypeMemuResultBean typeResult) {
                // A fresh list, so groups from an earlier run are dropped instead of being
                // repeated.
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list = typeResult.getData();
                TypeMenuParentItem p3 = new TypeMenuParentItem();
                p3.setChilds(list);
                listPatent3.add(p3);
                // The chain advances only on success. The error path below ends the run, so
                // onResult is not sent.
                moreDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);

            }
        });

    }


    /**
     * Last stage: stores the more-filters groups exactly as the server sends them, then sends
     * onResult with all four lists gathered so far.
     */
    private void moreDropMenu(int menuType) {

        NetUtil.getInstance().buHsMoreQuery(getBaseFragment(), new BaseObserver<BusHsMoreMemuResultBean>() {
            @Override
            public void onHandleSuccess(BusHsMoreMemuResultBean moreResult) {
                listPatent4 = moreResult.getData();
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent2, listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);

            }
        });
    }

    /**
     * Second stage: puts every price option under one parent named "总价", so the price tab always
     * has exactly one group. It then starts the type stage.
     */
    private void priceDropMenu(int menuType) {
        NetUtil.getInstance().bushsPriceQuery(getBaseFragment(), new BaseObserver<BusHsPriceMemuResultBean>() {
            @Override
            public void onHandleSuccess(BusHsPriceMemuResultBean priceResult) {
                listPatent2 = new ArrayList<>();
                ArrayList<PriceMenuChildItem> lst2 = priceResult.getData();
                PriceMenuParentItem p2 = new PriceMenuParentItem();
                p2.setName("总价");
                p2.setItems(lst2);
                listPatent2.add(p2);
                typeDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);

            }
        });
    }

    /**
     * First stage. It reads the city id from UserCenter at the moment of the call and stores the
     * district list as sent.
     */
    private void newHouseDropMenu(int menuType) {

        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getCityId(), new BaseObserver<NewHsCityMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean cityResult) {
                listPatent1 = cityResult.getData();
                priceDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure here stops the chain, so the price, type and more menus are never
                // requested.
                cllback.onFaild(msg);
            }
        });
    }


}
