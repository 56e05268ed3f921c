/*
 * Fetches followed commercial listings from NetUtil in pages of 30 and reports them to the
 * presenter. The page field remembers the last page loaded: requestResult fetches page 1 and
 * resets it, while requestMoreData fetches the page after it and advances it only on success.
 */
package com.brirelia.fangwa.ui.att.tabbus;

import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class AtTabBusMode extends BaseMode implements AtTabBusContract.IBusinessHSMode {
    int page = 1;
    int limit = 30;
    boolean sucee;

    public AtTabBusMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(final int size, BusDropDatasBean key, final AtTabBusContract.IBusinessHSCallBack cllback) {

        NetUtil.getInstance().busHouseQuerygz(getBaseFragment(), limit, page + 1, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                page++;
                // Completion compares the rows already shown plus the rows just received with the
                // server total. For example, 30 shown and 12 received against a total of 42 gives
                // 42 >= 42, so the list is marked complete.
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal() ? true : false);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The reported page is page + 1, which is at least 2, so the fragment takes its
                // later-page failure path instead of replacing the list.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }

    @Override
    public void requestResult(BusDropDatasBean key, final AtTabBusContract.IBusinessHSCallBack cllback) {
        NetUtil.getInstance().busHouseQuerygz(getBaseFragment(), limit, 1, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {

                int total = oldHouseResultBean.getData().getItems().size();

                page = 1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal() ? true : false);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }


}
