/*
 * Builds the four drop-down menus of the local lease house list (region, rent, type, more) by
 * running four network queries one after another: district, then price, then type, then more. Each
 * success handler stores its menu in one of the listPatent fields and starts the next query. The
 * last handler hands the headers and all four lists to the callback saved by requestResult. Any
 * failure reports its message through onFaild and ends the chain, so onResult fires at most once
 * per request.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LeaseMoreResultBean;
import com.brirelia.fangwa.net.RequstBean.LeasePriceResultBean;
import com.brirelia.fangwa.net.RequstBean.LeaseTypeResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.Arrays;

public class LocalLeaseHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode {
    /**
     * Tab titles passed to onResult, in the same order as listPatent1 to listPatent4.
     */
    private String[] headersNew = {"区域", "租金", "类型", "更多"};
    static LocalLeaseHsDropMenuMode ins;
    /**
     * Set by requestResult and read by each handler only when it fires, so a later requestResult
     * also redirects the results of a chain still in flight.
     */
    DropMenuContract.IDropMenuCallBack cllback;

    public LocalLeaseHsDropMenuMode(BaseFragment mFragment) {
        super(mFragment);
    }

    /**
     * Always builds a new instance without keeping it in the static ins. An earlier instance is
     * never reused.
     */
    public static LocalLeaseHsDropMenuMode getIns(BaseFragment mFragment) {
        return new LocalLeaseHsDropMenuMode(mFragment);
    }

    @Override
    public void requestResult(final int menuType,DropMenuContract.IDropMenuCallBack cllback) {
        this.cllback = cllback;
        newHouseDropMenu(menuType);
    }

    /**
     * Menu data shared across the chain, in header order. Each step replaces its list rather than
     * adding to it, so repeated requests never pile up entries.
     */
    ArrayList<CityMenuParentItem> listPatent1 = new ArrayList<>();
    ArrayList<PriceMenuParentItem> listPatent2 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4 = new ArrayList<>();


    /**
     * Third step: one type parent whose children are the server's "类型" list, then the more query
     * starts.
     */
    private void typeDropMenu(final int menuType) {
        NetUtil.getInstance().leaseTypeQuery(getBaseFragment(), new BaseObserver<LeaseTypeResultBean>() {
            @Override
            public void onHandleSuccess(LeaseTypeResultBean newHsCityMemuResultBean) {
                // init() runs before getList is read here and in the price and more steps; the
                // district step has no such call and uses getData() directly.
                newHsCityMemuResultBean.init();
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> listItem = newHsCityMemuResultBean.getList("类型");
                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(listItem);
                listPatent3.add(item);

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
     * Last step: six fixed sections in display order. Only "建筑面积" and "装修" take items from the
     * server; the other four carry just a name.
     */
    private void moreDropMenu(final int menuType) {
        NetUtil.getInstance().leaseMoreQuery(getBaseFragment(), new BaseObserver<LeaseMoreResultBean>() {
            @Override
            public void onHandleSuccess(LeaseMoreResultBean newHsCityMemuResultBean) {
                newHsCityMemuResultBean.init();
                ArrayList<MoreMenuParentItem> data = new ArrayList<>();
                MoreMenuParentItem moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("发布者");
                data.add(moreMenuParentItem);

                moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("业主号码");
                data.add(moreMenuParentItem);

                moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("楼层范围");
                data.add(moreMenuParentItem);

                moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("建筑面积");
                moreMenuParentItem.setItems(newHsCityMemuResultBean.getList("建筑面积"));
                data.add(moreMenuParentItem);

                moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("装修");
                moreMenuParentItem.setItems(newHsCityMemuResultBean.getList("装修"));
                data.add(moreMenuParentItem);

                moreMenuParentItem = new MoreMenuParentItem();
                moreMenuParentItem.setName("房型");
                data.add(moreMenuParentItem);

                listPatent4 = data;
                // Headers and all four lists go out together, so the view gets every menu at once
                // or none.
                cllback.onResult(menuType,Arrays.asList(headersNew), listPatent1, listPatent2, listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });

    }


    /**
     * Second step: the server's "租金" entries go into a single parent named "总价", then the type
     * query starts.
     */
    private void priceDropMenu(final int menuType) {
        NetUtil.getInstance().leasePriceQuery(getBaseFragment(), new BaseObserver<LeasePriceResultBean>() {
            @Override
            public void onHandleSuccess(LeasePriceResultBean newHsCityMemuResultBean) {
                newHsCityMemuResultBean.init();
                listPatent2 = new ArrayList<>();
                ArrayList<PriceMenuChildItem> listItem = new ArrayList<>();
                listItem.addAll(newHsCityMemuResultBean.getList("租金"));
                for (PriceMenuChildItem p : listItem) {
                    // The entry named exactly "不限" gets null min and max, so that choice carries
                    // no rent bounds.
                    if (p.getName().equals("不限")) {
                        p.setMax(null);
                        p.setMin(null);
                    }
                }
                PriceMenuParentItem item = new PriceMenuParentItem();
                item.setName("总价");
                item.setItems(listItem);
                listPatent2.add(item);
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
     * First step: districts for the city id of the stored user become the region list, then the
     * price query starts.
     */
    private void newHouseDropMenu(final int menuType) {
        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getUserBean(MyApp.getIns()).getData().getCityId(), new BaseObserver<NewHsCityMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                listPatent1 = newHsCityMemuResultBean.getData();
                priceDropMenu(menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Every step fails the same way: the base handler runs first, then the callback
                // gets the message and no further query is made.
                cllback.onFaild(msg);
            }
        });

    }
}
