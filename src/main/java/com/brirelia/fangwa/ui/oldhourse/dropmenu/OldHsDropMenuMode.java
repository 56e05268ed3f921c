/*
 * Loads the data for the four drop-down menus of the old-house listing by chaining four network
 * queries in a fixed order: districts for the user's city, then prices, then house types, then the
 * "more" options. Each success handler stores its list in a field and starts the next query. Only
 * the last success passes all four lists and the header labels to the callback. Any error stops
 * the chain and reports the message through onFaild. The callback is one shared field, so a new
 * requestResult call replaces it for any responses still pending.
 */
package com.brirelia.fangwa.ui.oldhourse.dropmenu;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class OldHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode {
    static OldHsDropMenuMode ins;

    public OldHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public static OldHsDropMenuMode getIns(BaseFragment baseFragment) {
        // Builds a new instance on every call without keeping it in the static ins, so each caller
        // gets an instance bound to its own fragment.
        return new OldHsDropMenuMode(baseFragment);
    }

    /**
     * Set by requestResult and read by every success and error handler in the chain, so it must be
     * assigned before the first query starts.
     */
    DropMenuContract.IDropMenuCallBack cllback;

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack cllback) {
        this.cllback = cllback;
        // Starts the chain at its first step, the district query. menuType is not used for
        // filtering; it is only passed along and handed back in onResult.
        newHouseDropMenu(menuType);
    }
    /**
     * Each run of the chain replaces these four lists, so onResult always receives the lists from
     * the latest responses.
     */
    ArrayList<CityMenuParentItem> listPatent1 = new ArrayList<>();//区域
    ArrayList<PriceMenuParentItem> listPatent2 = new ArrayList<>();//价格
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();//户型
    ArrayList<MoreMenuParentItem> listPatent4 = new ArrayList<>();//更多
    /**
     * The label order matches the order listPatent1 to listPatent4 are passed to onResult.
     */
    private String[] headersNew = {"区域", "价格", "户型", "更多"};

    private void typeDropMenu(final int menuType) {
        NetUtil.getInstance().oldHsTypeQuery(getBaseFragment(), new BaseObserver<OldHsTypeMemuResultBean>() {

            @Override
            public void onHandleSuccess(OldHsTypeMemuResultBean t) {
                // A fresh list is created on every response so that repeated requests do not pile
                // up parent items.
                listPatent3 = new ArrayList<TypeMenuParentItem>();
                ArrayList<TypeMenuChildItem> list1 = t.getData();

                if (list1 != null && list1.size() > 0) {
                    // Inserts a "不限" entry with an empty code at the front unless the first entry
                    // already has that name and an empty code. For example, a first entry named
                    // "不限" with code "3" still gets a new entry added ahead of it. A null or empty
                    // list gets no entry but is still wrapped below.
                    if (!list1.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list1.get(0).getCode())) {
                        TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                        typeMenuChildItem.setCode("");
                        typeMenuChildItem.setName("不限");
                        list1.add(0, typeMenuChildItem);
                    }
                }

                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent3.add(item);
                // Third step: the type list is ready, so the final "more" query follows.
                moreDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }

        });
    }

    private void moreDropMenu(final int menuType) {
        NetUtil.getInstance().oldHsMoreQuery(getBaseFragment(), new BaseObserver<OldHsMoreMemuResultBean>() {

            @Override
            public void onHandleSuccess(OldHsMoreMemuResultBean t) {
                // Unlike the type list, the server list is used as it is, with no "不限" entry
                // added.
                listPatent4 = t.getData();
                // Final step: all four lists are set, so the full result goes to the caller.
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent2, listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }

        });
    }

    private void priceDropMenu(final int menuType) {
        NetUtil.getInstance().oldhsPriceQuery(getBaseFragment(), new BaseObserver<OldHsPriceMemuResultBean>() {

            @Override
            public void onHandleSuccess(OldHsPriceMemuResultBean t) {
                // All price children go under a single parent labelled "总价". No "不限" entry is
                // added here.
                listPatent2 = new ArrayList<PriceMenuParentItem>();
                ArrayList<PriceMenuChildItem> list1 = t.getData();
                PriceMenuParentItem item = new PriceMenuParentItem();
                item.setName("总价");
                item.setItems(list1);
                listPatent2.add(item);
                // Second step done: the house-type query runs next.
                typeDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }

        });
    }

    private void newHouseDropMenu(final int menuType) {
        // The city id is read when the query starts, so a city change takes effect on the next
        // requestResult call.
        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getCityId(), new BaseObserver<NewHsCityMemuResultBean>() {

            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean t) {
                listPatent1 = t.getData();
                priceDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }

        });
    }
}
