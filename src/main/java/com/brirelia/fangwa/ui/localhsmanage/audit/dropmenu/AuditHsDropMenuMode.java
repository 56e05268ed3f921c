/*
 * Turns the audit pair lookup into drop-down menu data: the store list becomes the first parent
 * group and the status list the second, each with a leading "不限" entry. requestResult saves the
 * callback in a field before starting the request, and the response handlers read that field, so a
 * newer requestResult replaces the callback an earlier pending request will use. typeDropMenu is a
 * second path that rebuilds only the second group from a type query and sends the first group as
 * it was.
 */
package com.brirelia.fangwa.ui.localhsmanage.audit.dropmenu;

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

/**
 * Builds the two audit filter menus, "门店" and "当前状态", from a single auditPair call. getIns creates
 * a new instance on every call without keeping it in the static field.
 */
public class AuditHsDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {
    static AuditHsDropMenuMode ins;

    public AuditHsDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public static AuditHsDropMenuMode getIns(BaseFragment baseFragment) {
        return new AuditHsDropMenuMode(baseFragment);
    }

    /**
     * Each holds one parent item whose children are the options; each is replaced with a new list
     * on every successful response rather than cleared, so lists already handed out stay
     * unchanged.
     */
    ArrayList<TypeMenuParentItem> listPatent1 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    /**
     * Sent as the titles list for both menus; Arrays.asList wraps this array without copying it.
     */
    private String headersNew[] = {"所有门店", "当前状态"};
    DropMenuContract.IDropMenuCallBack2 cllback;

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack2 cllback) {
        this.cllback = cllback;
        newHouseDropMenu(menuType);
    }

    /**
     * 类型菜单数据查询
     *
     * @param menuType
     */
    private void typeDropMenu(int menuType) {
        NetUtil.getInstance().auditHsTypeQuery(getBaseFragment(), new BaseObserver<OldHsTypeMemuResultBean>() {
                    @Override
                    public void onHandleSuccess(OldHsTypeMemuResultBean newHsCityMemuResultBean) {


                        listPatent3 = new ArrayList<>();
                        ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();

                        // Prepends "不限" unless the first entry is already "不限" with an empty code.
                        // Example: [A, B] becomes [不限, A, B]; a first entry "不限" with code "3"
                        // still gets a new one ahead of it. An empty or null list gets nothing
                        // added.
                        if (list1 != null && list1.size() > 0 && (!list1.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list1.get(0).getCode()))) {
                            TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                            typeMenuChildItem.setCode("");
                            typeMenuChildItem.setName("不限");
                            list1.add(0, typeMenuChildItem);
                        }
                        TypeMenuParentItem item = new TypeMenuParentItem();
                        item.setChilds(list1);
                        listPatent3.add(item);
                        // listPatent1 is sent as the last pair response built it, or empty if none
                        // has arrived.
                        cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent3);

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFaild(msg);
                    }
                }
        );
    }

    private void newHouseDropMenu(int menuType) {
        NetUtil.getInstance().auditPair(getBaseFragment(), new BaseObserver<PairResultBean>() {
                    @Override
                    public void onHandleSuccess(PairResultBean pairResultBean) {
                        // init runs before the lookups by label below read from the bean.
                        pairResultBean.init();

                        listPatent1 = new ArrayList<>();
                        ArrayList<TypeMenuChildItem> list1 = getList(pairResultBean.getList("门店"));
                        // Same "不限" rule as in typeDropMenu; getList never returns null, so an
                        // empty store list yields a group with no children.
                        if (list1 != null && list1.size() > 0 && (!list1.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list1.get(0).getCode()))) {
                            TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                            typeMenuChildItem.setCode("");
                            typeMenuChildItem.setName("不限");
                            list1.add(0, typeMenuChildItem);
                        }
                        TypeMenuParentItem item = new TypeMenuParentItem();
                        item.setChilds(list1);
                        listPatent1.add(item);

                        listPatent3 = new ArrayList<>();
                        ArrayList<TypeMenuChildItem> list3 = getList(pairResultBean.getList("当前状态"));
                        if (list3 != null && list3.size() > 0 && (!list3.get(0).getName().equals("不限") || !StringUtil.isStringEmpty(list3.get(0).getCode()))) {
                            TypeMenuChildItem typeMenuChildItem = new TypeMenuChildItem();
                            typeMenuChildItem.setCode("");
                            typeMenuChildItem.setName("不限");
                            list3.add(0, typeMenuChildItem);
                        }
                        TypeMenuParentItem item3 = new TypeMenuParentItem();
                        item3.setChilds(list3);
                        listPatent3.add(item3);

                        // Both groups go out in one callback, with the menuType from the request
                        // echoed back.
                        cllback.onResult(menuType, Arrays.asList(headersNew), listPatent1, listPatent3);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFaild(msg);
                    }
                }
        );
    }

    /**
     * Copies each pair into a menu child, using its code as both id and code; a null input gives
     * an empty list.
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
