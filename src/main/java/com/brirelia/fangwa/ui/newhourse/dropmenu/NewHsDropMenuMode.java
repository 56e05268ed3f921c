/*
 * Loads the data for the new-house drop-down menu as a fixed chain of four requests: districts for
 * the current city, then prices, then house types, then the "more" options. Each request is
 * started from the success handler of the one before it. Each result is stored in one of the four
 * listPatent fields. After the last step, all four lists and the header labels go to the stored
 * callback in a single onResult call. A failure at any step calls onFaild with the server message
 * and ends the chain, so the requests after it are not sent.
 */
package com.brirelia.fangwa.ui.newhourse.dropmenu;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.newhs.CityMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.MoreMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.PriceMenuParentItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsCityMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsMoreMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsPriceMemuResultBean;
import com.brirelia.fangwa.net.RequstBean.newhsmenuresult.NewHsTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.Arrays;

public class NewHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode {
    static NewHsDropMenuMode ins;
    /**
     * Shared by all four response handlers and replaced on each requestResult call, so responses
     * that arrive late report to whichever callback was stored last.
     */
    DropMenuContract.IDropMenuCallBack cllback;
    public NewHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Every call builds a new instance without keeping it in ins.
     */
    public static NewHsDropMenuMode getIns(BaseFragment baseFragment) {
        return new NewHsDropMenuMode(baseFragment);
    }

    /**
     * The four lists hold the district, price, type and "more" menus in that order, matching
     * headersNew. Each one is replaced when its step succeeds, and these same lists are handed to
     * onResult.
     */
    ArrayList<CityMenuParentItem> listPatent1 = new ArrayList<>();
    ArrayList<PriceMenuParentItem> listPatent2 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    ArrayList<MoreMenuParentItem> listPatent4 = new ArrayList<>();



    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack cllback) {
        // This must be stored before the chain starts, because every success and error handler
        // calls through this field.
        this.cllback = cllback;
        newHouseDropMenu(menuType);

    }

    private void newTypeDropMenu(int menuType){
        NetUtil.getInstance().newHsTypeQuery(getBaseFragment(), new BaseObserver<NewHsTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsTypeMemuResultBean newHsCityMemuResultBean) {
                // A fresh list is made so that a repeated request does not add a second parent.
                // The flat list of type children from the response is wrapped in one
                // TypeMenuParentItem, so listPatent3 holds exactly one entry.
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                TypeMenuParentItem item2 = new TypeMenuParentItem();
                item2.setChilds(list1);
                listPatent3.add(item2);
                // Step four of the chain, which runs only after the type data has arrived.
                newMoreDropMenu(menuType);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }
    private void newMoreDropMenu(int menuType){
        NetUtil.getInstance().newHsMoreQuery(getBaseFragment(), new BaseObserver<NewHsMoreMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsMoreMemuResultBean newHsCityMemuResultBean) {
                listPatent4 = newHsCityMemuResultBean.getData();
                // Only this last step calls onResult, passing menuType through unchanged from
                // requestResult along with all four lists gathered by the earlier steps.
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent2,listPatent3,listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }
    private void newPriceDropMenu(int menuType){
        NetUtil.getInstance().newhsPriceQuery(getBaseFragment(), new BaseObserver<NewHsPriceMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsPriceMemuResultBean newHsCityMemuResultBean) {
                listPatent2 = newHsCityMemuResultBean.getData();
                newTypeDropMenu(menuType);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * The labels are in the same order as listPatent1 to listPatent4, so the header at index i
     * belongs to the i-th list.
     */
    private String[] headersNew = {"区域", "价格", "户型", "更多"};

    private void newHouseDropMenu(int menuType){
        // The first step of the chain. The district query is scoped to the city id that UserCenter
        // holds at the moment of the call.
        NetUtil.getInstance().districtQuery(getBaseFragment(), UserCenter.getOurInstance().getCityId(), new BaseObserver<NewHsCityMemuResultBean>() {
            @Override
            public void onHandleSuccess(NewHsCityMemuResultBean newHsCityMemuResultBean) {
                listPatent1 = newHsCityMemuResultBean.getData();
                // Step two starts only after the district list has been stored.
                newPriceDropMenu(menuType);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }



}
