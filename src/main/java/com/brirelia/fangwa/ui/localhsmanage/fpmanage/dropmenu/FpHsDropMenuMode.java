/*
 * Loads the two filter menus, stores and current status, for a drop-down filter bar. requestResult
 * saves the callback and sends one auditFpPair request through NetUtil. On success the response's
 * "门店" and "当前状态" pair lists become TypeMenuChildItem lists, each wrapped in a single
 * TypeMenuParentItem and passed to the callback with the two fixed headers. On error the base
 * observer's handling runs first, and then the callback's onFaild receives the message.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.net.RequstBean.oldhsmenuresult.OldHsTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FpHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {

    static FpHsDropMenuMode ins;
    /**
     * Replaced on each requestResult. Replies read it only when they arrive, so a late reply goes
     * to whichever callback was stored last.
     */
    DropMenuContract.IDropMenuCallBack2 cllback;

    /**
     * Store menu: after a successful load it holds one parent item whose children are the "门店"
     * entries, led by "不限".
     */
    ArrayList<TypeMenuParentItem> listPatent1 = new ArrayList<>();

    /**
     * Status menu, built the same way from the "当前状态" entries.
     */
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();

    /**
     * Tab titles, in the same order as the two lists handed to the callback.
     */
    private String[] headersNew = {"所有门店", "当前状态"};

    public FpHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Builds a new instance on every call without storing it in ins.
     */
    public static FpHsDropMenuMode getIns(BaseFragment baseFragment) {
        return new FpHsDropMenuMode(baseFragment);
    }

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack2 callBack) {
        cllback = callBack;
        newHouseDropMenu(menuType);
    }

    private void typeDropMenu(int menuType) {
        NetUtil.getInstance().auditHsTypeQuery(getBaseFragment(), new BaseObserver<OldHsTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(OldHsTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list = newHsCityMemuResultBean.getData();
                if (list != null && list.size() > 0 && (!list.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list.get(0).getCode()))) {
                    TypeMenuChildItem item = new TypeMenuChildItem();
                    item.setCode("");
                    item.setName("不限");
                    list.add(0, item);
                }
                TypeMenuParentItem pitem = new TypeMenuParentItem();
                pitem.setChilds(list);
                listPatent3.add(pitem);
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent3);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    private void newHouseDropMenu(int menuType) {
        NetUtil.getInstance().auditFpPair(getBaseFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                // init runs before the two getList lookups below read the response by name.
                pairResultBean.init();
                // A fresh list on each success keeps a repeated request from appending a second
                // parent item to the previous menu.
                listPatent1 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list = getList(pairResultBean.getList("门店"));
                // Prepends a "不限" item with empty code unless the list is empty or already starts
                // with "不限" and an empty code. For example, [A, B] becomes [不限, A, B], [不限(""), A]
                // stays as it is, and an empty list stays empty.
                if (list != null && list.size() > 0 && (!list.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list.get(0).getCode()))) {
                    TypeMenuChildItem item = new TypeMenuChildItem();
                    item.setCode("");
                    item.setName("不限");
                    list.add(0, item);
                }
                TypeMenuParentItem pitem = new TypeMenuParentItem();
                pitem.setChilds(list);
                listPatent1.add(pitem);
                // Same reset and prefix rule as the store menu, applied to the status entries.
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list3 = getList(pairResultBean.getList("当前状态"));
                if (list3 != null && list3.size() > 0 && (!list3.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list3.get(0).getCode()))) {
                    TypeMenuChildItem item = new TypeMenuChildItem();
                    item.setCode("");
                    item.setName("不限");
                    list3.add(0, item);
                }
                TypeMenuParentItem pitem3 = new TypeMenuParentItem();
                pitem3.setChilds(list3);
                listPatent3.add(pitem3);
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent3);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * Copies each pair item's code into both id and code, and copies its name. A null input yields
     * an empty list rather than null.
     */
    private ArrayList<TypeMenuChildItem> getList(ArrayList<PairResultBean.Item> list) {
        ArrayList<TypeMenuChildItem> list1 = new ArrayList<>();
        if (list != null)
            for (PairResultBean.Item ite : list) {
                TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                typeMenuChildItem.setId(ite.getCode());
                typeMenuChildItem.setCode(ite.getCode());
                typeMenuChildItem.setName(ite.getName());
                list1.add(typeMenuChildItem);
            }
        return list1;
    }
}
