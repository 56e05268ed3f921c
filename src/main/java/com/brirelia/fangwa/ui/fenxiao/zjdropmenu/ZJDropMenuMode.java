/*
 * Builds the data for a three-tab drop-down by chaining two network queries: the type query's data
 * becomes the single parent item of listPatent3, then the state query for the given user fills
 * listPatent4 after a sort meant to bring an entry containing "所有" forward. The callback receives
 * the fixed headers and both lists only after the second query succeeds. An error in either query
 * calls onFaild with the message and ends the chain. requestResult must start each round, since it
 * stores the callback that both observers report to.
 */
package com.brirelia.fangwa.ui.fenxiao.zjdropmenu;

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

public class ZJDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuModeZJ {

    static ZJDropMenuMode ins;
    /**
     * Set by requestResult and read by both observers; a second requestResult on the same instance
     * replaces it, so a pending chain then reports to the newer callback.
     */
    DropMenuContract.IDropMenuCallBack2 cllback;

    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();

    ArrayList<TypeMenuParentItem> listPatent4 = new ArrayList<>();

    int code;

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Each call builds a new instance without keeping it in ins, so callers never share list
     * state through this method.
     */
    public static ZJDropMenuMode getIns(BaseFragment baseFragment) {
        return  new ZJDropMenuMode(baseFragment);
    }

    public ZJDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Headers for the project, date and state tabs. Arrays.asList wraps this array without
     * copying, so a receiver that calls set on the header list changes this array for later
     * results.
     */
    private String[] headersNew = {"所有项目", "选择日期", "所有状态"};

    @Override
    public void requestResult(String userid, int menuType, DropMenuContract.IDropMenuCallBack2 cllback) {
        this.cllback = cllback;
        typeDropMenu(userid, menuType);
    }


    private void typeDropMenu(final String userid, final int menuType) {
        NetUtil.getInstance().khTypeQuery(getBaseFragment(), new BaseObserver<KhTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(final KhTypeMemuResultBean newHsCityMemuResultBean) {
                // A fresh list on each success, so a list already handed to an earlier callback is
                // left as it was.
                listPatent3 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent3.add(item);
                // The second query starts only here, so listPatent3 is always filled by the time
                // onResult fires.
                typeDropMenu2(userid, menuType);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }

    private void typeDropMenu2(final String userId, final int menuType) {
        NetUtil.getInstance().kfzjkhtstateQuery(getBaseFragment(), userId, "", "", "", "", "", new BaseObserver<KhTypeMemuResultBean>() {
            @Override
            public void onHandleSuccess(final KhTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent4 = new ArrayList<>();
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData();
                // Move the "all" entry to the front
                Collections.sort(list1, new Comparator<TypeMenuChildItem>() {
                    @Override
                    public int compare(TypeMenuChildItem o1, TypeMenuChildItem o2) {
                        if (o1.getName().contains("所有")) {
                            return -1;
                        }
                        return 0;
                    }
                });
                TypeMenuParentItem item = new TypeMenuParentItem();
                item.setChilds(list1);
                listPatent4.add(item);
                cllback.onResult(menuType, Arrays.asList(headersNew), listPatent3, listPatent4);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(msg);
            }
        });
    }


}
