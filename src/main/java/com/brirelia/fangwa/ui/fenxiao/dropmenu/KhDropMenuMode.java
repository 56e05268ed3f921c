/*
 * Builds the data for a three-header drop-down menu from two chained network queries.
 * requestResult stores the callback and starts the first query, which fills listPatent3 with one
 * parent item holding its type list. Only when that query succeeds does the second query fill
 * listPatent4 with a state list. The callback then fires once with the code, the fixed headers and
 * both lists. An error in either query calls onFaild and ends the chain, so onResult is not called
 * for that request.
 */
package com.brirelia.fangwa.ui.fenxiao.dropmenu;

import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuChildItem;
import com.brirelia.fangwa.bean.dropmenu.newhs.TypeMenuParentItem;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.khlist.KhTypeMemuResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.commom.dropmenu.DropMenuContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class KhDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {

    /**
     * Each list holds one parent item that wraps every child returned by its query. Each success
     * replaces the list with a fresh one rather than appending to it.
     */
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    ArrayList<TypeMenuParentItem> listPatent4 = new ArrayList<>();
    /**
     * Shared across calls. A second requestResult that starts before the first one finishes
     * overwrites this field, so both chains report to the latest callback.
     */
    DropMenuContract.IDropMenuCallBack2 cllback;

    private String[] headersNew = {"所有项目", "选择日期", "所有状态"};
    int code;

    public void setCode(int code) {
        this.code = code;
    }

    public KhDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(int code, DropMenuContract.IDropMenuCallBack2 callBack) {
        this.cllback = callBack;
        typeDropMenu(code);

    }

    private void typeDropMenu(int code) {

        NetUtil.getInstance().khTypeQuery(getBaseFragment(), new BaseObserver<KhTypeMemuResultBean>() {

            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                TypeMenuParentItem typeMenuParentItem3 = new TypeMenuParentItem();
                typeMenuParentItem3.setChilds(list1);
                listPatent3.add(typeMenuParentItem3);
                typeDropMenu2(code);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    /**
     * Reached only from the first query's success, so listPatent3 is already filled when this
     * query's result is sent.
     */
    private void typeDropMenu2(int code) {
        NetUtil.getInstance().kfxkhtstateQuery(getBaseFragment(), "", "", "", "", "", new BaseObserver<KhTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent4 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                // Orders an item whose name contains 所有 before the others and leaves the rest in
                // their order, to bring that catch-all entry to the front.
                Collections.sort(list1, new Comparator<TypeMenuChildItem>() {
                    @Override
                    public int compare(TypeMenuChildItem o1, TypeMenuChildItem o2) {
                        // Collections.sort is stable, so items that tie keep their input order.
                        // For example, [A, 所有B, C] becomes [所有B, A, C].
                        return Boolean.compare(o2.getName().contains("所有"), o1.getName().contains("所有"));
                    }
                });
                TypeMenuParentItem typeMenuParentItem4 = new TypeMenuParentItem();
                typeMenuParentItem4.setChilds(list1);
                listPatent4.add(typeMenuParentItem4);
                // Arrays.asList returns a fixed-size list backed by headersNew, so the receiver
                // cannot add or remove headers.
                cllback.onResult(code, Arrays.asList(headersNew), listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }


}
