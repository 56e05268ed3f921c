/*
 * Loads the four rental drop-down menus (district, price, layout, more) through a chain of network
 * requests and delivers them to a callback in a single call. requestResult stores the callback and
 * starts the district query. Each success stores its list in a shared field and starts the next
 * query, in the order district, price, layout, more. Only the last success calls onResult, with
 * the fixed headers and all four lists. Any failure calls onFaild with the server message and ends
 * the chain, so onResult is never reached.
 */
package com.brirelia.fangwa.ui.leasehourse.dropmenu;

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
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.RentHsTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 租房下拉菜单的数据请求
 */
public class LeaseHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode {
    /**
     * Not assigned by getIns, which returns each new instance without keeping it.
     */
    static LeaseHsDropMenuMode ins;

    /**
     * Builds a fresh mode on every call, so each caller gets its own callback and menu lists bound
     * to the given fragment.
     */
    public static LeaseHsDropMenuMode getIns(BaseFragment fragment) {
        return new LeaseHsDropMenuMode(fragment);
    }

    public LeaseHsDropMenuMode(BaseFragment baseFragment){
        super(baseFragment);
    }

    /**
     * Set by requestResult before any request is sent; every observer in the chain reports through
     * it when its response arrives.
     */
    DropMenuContract.IDropMenuCallBack cllback;

    @Override
    public void requestResult(int tabIndex,DropMenuContract.IDropMenuCallBack item) {
        // Stored before the first query because the asynchronous observers read it later, on
        // success or failure.
        this.cllback=item;
        newHouseDropMenu(tabIndex);
    }

    /**
     * The four lists are filled one at a time as each query succeeds, and moreDropMenu reads them
     * together; a new requestResult overwrites them step by step.
     */
    ArrayList<CityMenuParentItem> listPatent1 = new ArrayList<>();
    ArrayList<PriceMenuParentItem> listPatent2 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4 = new ArrayList<>();
    /**
     * Header titles passed to onResult, in the same order as the four lists.
     */
    private String[] headersNew = {"区域", "价格", "户型", "更多"};
    /**
     * 户型
     * @param tabIndex
     */
    private void typeDropMenu(int tabIndex){
        NetUtil.getInstance().rentHsTypeQuery(getBaseFragment(), new BaseObserver<RentHsTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(RentHsTypeMemuResultBean newHsCityMemuResultBean) {
                // Reset on each response so a repeated request does not append a second parent
                // item.
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem>  list1 = newHsCityMemuResultBean.getData();
                if(list1!=null&&list1.size()>0){
                    // Prepends a "不限" option with an empty code unless the first server item is
                    // already exactly that; for example, a first item named "一室" gets the new
                    // option inserted before it.
                    if(!list1.get(0).getName().equals("不限")||!StringUtil.isStringEmpty(list1.get(0).getCode())){
                        TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                        typeMenuChildItem.setCode("");
                        typeMenuChildItem.setName("不限");
                        list1.add(0,typeMenuChildItem);
                    }
                }
                // Wraps the whole child list in one parent item; if the server sent null, that
                // parent holds null children.
                TypeMenuParentItem item =new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent3.add(item);
                // The layout query is third in the chain, so the more query is sent only after it
                // succeeds.
                moreDropMenu(tabIndex);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * 更多
     * @param tabIndex
     */
    private void moreDropMenu(int tabIndex){
        NetUtil.getInstance().rentHsMoreQuery(getBaseFragment(), new BaseObserver<RentHsMoreMemuResultBean>() {
            @Override
            public void onHandleSuccess(RentHsMoreMemuResultBean newHsCityMemuResultBean) {

                // The server list is used as sent, with no default option added.
                listPatent4 = newHsCityMemuResultBean.getData();
                // Final step: all four lists now hold this run's responses.
                cllback.onResult(tabIndex, Arrays.asList(headersNew), listPatent1, listPatent2, listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * 价格
     * @param tabIndex
     */
    private void priceDropMenu(int tabIndex){
        NetUtil.getInstance().renthsPriceQuery(getBaseFragment(), new BaseObserver<RentHsPriceMemuResultBean>() {
            @Override
            public void onHandleSuccess(RentHsPriceMemuResultBean newHsCityMemuResultBean) {
                // Reset on each response, like the layout list, so each request yields exactly one
                // parent item.
                listPatent2 = new ArrayList<>();
                ArrayList<PriceMenuChildItem>  list1 = newHsCityMemuResultBean.getData();

                PriceMenuParentItem item =new PriceMenuParentItem();
                // A single parent labelled "总价" holds every price option the server returned.
                item.setName("总价");
                item.setItems(list1);
                listPatent2.add(item);
                typeDropMenu(tabIndex);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * 区域
     * @param tabIndex
     */
    private void newHouseDropMenu(int tabIndex) {
        // The district query is scoped to the current user's city id.
        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getCityId(), new BaseObserver<NewHsCityMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                // Stored as sent; the price query runs next.
                listPatent1 = newHsCityMemuResultBean.getData();
                priceDropMenu(tabIndex);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On failure the message goes to the callback and the chain does not continue.
                cllback.onFaild(msg);
            }
        });


    }
}
