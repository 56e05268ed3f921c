/*
 * Fetches the two option lists for the customer-list filter menu from the network, one after the
 * other, and returns them with three fixed tab headers. requestResult stores the caller's
 * callback, then the type query runs. Only after it succeeds does the state query run. The
 * callback fires once with both lists, or with onFaild at the first failing step.
 */
package com.brirelia.fangwa.ui.fenxiao.myhkdropmennu;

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

public class MyKhDropMenuMode extends BaseMode implements DropMenuContract.IDropMenuMode2 {
    /**
     * Replaced on each requestResult call. If a second request starts before the first finishes,
     * both replies go to the latest callback.
     */
    DropMenuContract.IDropMenuCallBack2 cllback;
    /**
     * Filled with a single parent item that wraps the type children. It is rebuilt on each
     * successful type query.
     */
    ArrayList<TypeMenuParentItem> listPatent3 = new ArrayList<>();
    /**
     * Filled with a single parent item that wraps the sorted state children. It is handed to the
     * callback as the second list.
     */
    ArrayList<TypeMenuParentItem> listPatent4 = new ArrayList<>();

    /**
     * Each call builds a new instance without keeping it in the static one, so every fragment
     * gets its own model bound to it.
     */
    public static MyKhDropMenuMode getIns(BaseFragment function) {
        return new MyKhDropMenuMode(function);
    }

    static MyKhDropMenuMode ins;


    public MyKhDropMenuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Three headers, one per tab in the order type, date, state. The view builds its three popup
     * views in this same order.
     */
    private String[] headersNew = {"所有项目", "选择日期", "所有状态"};

    @Override
    public void requestResult(int menuType, DropMenuContract.IDropMenuCallBack2 cllback) {
        this.cllback = cllback;
        // Starts the chained requests. Nothing is returned here; results arrive only through the
        // stored callback.
        typeDropMenu(menuType);
    }

    private void typeDropMenu(final int menuType) {
        NetUtil.getInstance().zjkhTypeQuery(getBaseFragment( ), new BaseObserver<KhTypeMemuResultBean>( ) {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent3 = new ArrayList<>( );
                ArrayList<TypeMenuChildItem> list1 = newHsCityMemuResultBean.getData( );
                TypeMenuParentItem item1 = new TypeMenuParentItem( );
                item1.setChilds(list1);
                listPatent3.add(item1);
                // The state query starts only from inside this success handler, so the state list
                // is never requested when the type query fails.
                typeDropMenu2(menuType);
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Ends the chain. The state query is never sent and onResult is never called.
                cllback.onFaild(msg);
            }
        });
    }

    private void typeDropMenu2(final int menuType) {
        // The five empty strings leave every filter open, so the initial state list is unfiltered.
        // The fragment's reftype later sends the same query with real filter values.
        NetUtil.getInstance().zjkhtstateQuery(getBaseFragment(),"","","","","" , new BaseObserver<KhTypeMemuResultBean>( ) {
            @Override
            public void onHandleSuccess(KhTypeMemuResultBean newHsCityMemuResultBean) {
                listPatent4 = new ArrayList<>( );
                ArrayList<TypeMenuChildItem> list2 = newHsCityMemuResultBean.getData( );
                // The comparator returns -1 when o1's name contains 所有 and 0 otherwise. It never
                // reports o1 as larger, so such entries are pulled ahead of the rest.
                Collections.sort(list2, new Comparator<TypeMenuChildItem>( ) {
                    @Override
                    public int compare(TypeMenuChildItem o1, TypeMenuChildItem o2) {
                        if (o1.getName().contains("所有")) {
                            return -1;
                        }
                        return 0;
                    }
                });
                TypeMenuParentItem item2 = new TypeMenuParentItem( );
                item2.setChilds(list2);
                listPatent4.add(item2);
                // The only place results are delivered. Both lists are complete by the time it
                // runs, because the type list was set before this query began.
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
