/*
 * Builds two drop-down option lists from one keyAuditPair request. The lists keyed "门店" and "阶段"
 * become child item lists, and each is wrapped in a single parent item. requestResult stores the
 * callback, which then receives the fixed headers and both lists, or the error message on failure.
 * The callback field is replaced on every request, so with two requests in flight both answers go
 * to the callback stored last.
 */
package com.brirelia.fangwa.ui.localhsmanage.keymanage.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PairResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyManageHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {
    /**
     * Not assigned by getIns, which gives each caller a fresh mode bound to its own fragment
     * rather than a shared one.
     */
    static KeyManageHsDropMenuMode ins;
    /**
     * Both lists are replaced with new objects on each successful response, not cleared, so lists
     * already handed to a callback are left as they were.
     */
    ArrayList<TypeMenuParentItem> listPatent1 = new ArrayList<TypeMenuParentItem>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<TypeMenuParentItem>();
    /**
     * Menu titles, in the same order as the two lists passed to the callback: the store list
     * first, then the stage list.
     */
    private String[] headersNew = {"所有门店", "当前状态"};
    DropMenuContract.IDropMenuCallBack2 cllback;

    public KeyManageHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }



    public static KeyManageHsDropMenuMode getIns(BaseFragment baseFragment) {

        return new KeyManageHsDropMenuMode(baseFragment);
    }

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack2 cllback) {
        // The callback must be stored before the request starts, because the response handlers
        // read this field rather than the argument.
        this.cllback = cllback;
        newHouseDropMenu(menuType);

    }
    private void newHouseDropMenu(int menuType){
        NetUtil.getInstance().keyAuditPair(getBaseFragment(), new BaseObserver<PairResultBean>() {
            @Override
            public void onHandleSuccess(PairResultBean pairResultBean) {
                // init runs before any getList lookup; getList is then called here with the named
                // lists "门店" and "阶段".
                pairResultBean.init();
                listPatent1 = new ArrayList<TypeMenuParentItem>();
                ArrayList<TypeMenuChildItem> list1 = getList(pairResultBean.getList("门店"));
                // A "不限" entry goes first unless the list is empty or already starts with "不限" and
                // an empty code; e.g. a first entry "不限" with code "A" still gets one added in
                // front.
                if (list1 != null
                       &&list1.size()>0&&
                        (!list1.get(0).getName().equals("不限")||
                        !StringUtil.isStringEmpty(list1.get(0).getCode()))

                        )
                {
                    TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                    // The store menu's "不限" entry has an empty code, while the stage menu's entry
                    // further down has a null code.
                    typeMenuChildItem.setCode("");
                    typeMenuChildItem.setName("不限");
                    list1.add(0, typeMenuChildItem);
                }
                TypeMenuParentItem item = new TypeMenuParentItem();

                item.setChilds(list1);
                // Each menu gets exactly one parent item; an empty source list leaves that parent
                // with no children.
                listPatent1.add(item);

                listPatent3 = new ArrayList<TypeMenuParentItem>();
                ArrayList<TypeMenuChildItem> list3 = getList(pairResultBean.getList("阶段"));
                if (list3 != null
                        &&list3.size()>0&&
                        (!list3.get(0).getName().equals("不限")||
                                !StringUtil.isStringEmpty(list3.get(0).getCode()))

                        )
                {
                    TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                    typeMenuChildItem.setCode(null);
                    typeMenuChildItem.setName("不限");
                    list3.add(0, typeMenuChildItem);
                }
                TypeMenuParentItem item3 = new TypeMenuParentItem();
                item3.setChilds(list3);
                listPatent3.add(item3);

                // Arrays.asList gives a fixed-size list backed by headersNew rather than a
                // separate copy.
                cllback.onResult(menuType,Arrays.asList(headersNew), listPatent1,listPatent3);
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }
    /**
     * Never returns null: a null input gives an empty list. Each item's code is copied into both
     * the child's id and its code.
     */
    private ArrayList<TypeMenuChildItem> getList(ArrayList<PairResultBean.Item> list) {
        ArrayList<TypeMenuChildItem> list1 = new ArrayList<TypeMenuChildItem>();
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
