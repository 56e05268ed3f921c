/*
 * Loads the store and current-status filter options for a drop-down menu with one server request
 * and hands them to a callback. requestResult stores the callback and starts the request. On
 * success the pair result is initialised, the entries under the "门店" and "当前状态" keys are turned
 * into child items, and each list is wrapped in a single parent item. Each list also gets a
 * leading "不限" option with an empty code unless it already starts with one. Both parent lists and
 * the fixed two headers go to onResult; on error, onFaild receives the message.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu;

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

public class ModifyHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {

    static ModifyHsDropMenuMode ins;
    /**
     * Set by requestResult and read only when a response arrives, so a later request replaces the
     * callback that any still-pending response will report to.
     */
    DropMenuContract.IDropMenuCallBack2 cllback;

    /**
     * Store column: one parent item whose children are the options. A new list is assigned on each
     * success rather than the old one being cleared, so a list already handed to the callback is
     * not changed afterwards.
     */
    ArrayList<TypeMenuParentItem> listPatent1 = new ArrayList<>();
    /**
     * Status column, built the same way and passed to onResult right after listPatent1.
     */
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    /**
     * Column titles, in the same order as the two lists passed to onResult.
     */
    private String[] headersNew = {"所有门店", "当前状态"};

    public ModifyHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public static ModifyHsDropMenuMode getIns(BaseFragment baseFragment) {
        // Each call builds a fresh instance without keeping it in the static field.
        return new ModifyHsDropMenuMode(baseFragment);
    }

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack2 cllback) {
        this.cllback = cllback;
        newHouseDropMenu(menuType);
    }

    private void typeDropMenu(int menuType) {
        NetUtil.getInstance().auditHsTypeQuery(getBaseFragment(), new BaseObserver<OldHsTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(OldHsTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list=newHsCityMemuResultBean.getData();
                if (list != null && list.size() > 0 && (!list.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list.get(0).getCode()))) {
                    TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                    typeMenuChildItem.setCode("");
                    typeMenuChildItem.setName("不限");
                    list.add(0, typeMenuChildItem);
                }
                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(list);
                listPatent3.add(item);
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
        // Both columns come from this one request: success fills both and calls onResult once, and
        // an error calls onFaild once.
        NetUtil.getInstance().auditModifyPair(getBaseFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                pairResultBean.init();
                listPatent1 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = getList(pairResultBean.getList("门店"));
                // A "不限" entry with an empty code is put in front unless the first entry already
                // has that name and an empty code. For example, [A(code 1), B(code 2)] becomes
                // [不限(""), A, B], and [不限(""), A] is left alone. A first entry named "不限" with
                // code 5 still gets a new one in front. An empty list gets no entry at all.
                if (list1 != null && list1.size() > 0 && (!list1.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list1.get(0).getCode()))) {
                    TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                    typeMenuChildItem.setCode("");
                    typeMenuChildItem.setName("不限");
                    list1.add(0, typeMenuChildItem);
                }
                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent1.add(item);

                // 当前状态
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list3 = getList(pairResultBean.getList("当前状态"));
                // Same leading-option rule as for the store list, applied to the status options.
                if (list3 != null && list3.size() > 0 && (!list3.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list3.get(0).getCode()))) {
                    TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                    typeMenuChildItem.setCode("");
                    typeMenuChildItem.setName("不限");
                    list3.add(0, typeMenuChildItem);
                }
                TypeMenuParentItem item3 = new TypeMenuParentItem();
                item3.setChilds(list3);
                listPatent3.add(item3);
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent3);
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base observer's own error handling runs before the callback is told of the
                // failure.
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * Turns key/name pairs into menu child items, using the pair's code as both id and code. The
     * order of the input is kept. A null input yields an empty list, never null.
     */
    private ArrayList<TypeMenuChildItem> getList(ArrayList<PairResultBean.Item> list) {
        ArrayList<TypeMenuChildItem> list1 = new ArrayList<>();
        if (list != null) {
            for (PairResultBean.Item ite : list) {
                TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                typeMenuChildItem.setId(ite.getCode());
                typeMenuChildItem.setCode(ite.getCode());
                typeMenuChildItem.setName(ite.getName());
                list1.add(typeMenuChildItem);
            }
        }
        return list1;
    }
}
