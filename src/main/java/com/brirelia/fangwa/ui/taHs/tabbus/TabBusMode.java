/*
 * Runs the paged listing queries for the current user through NetUtil, 30 items per page, and
 * tracks the last loaded page in the page field. A first-page load resets page to 1 on success;
 * each successful load-more advances it by one.
 */
package com.brirelia.fangwa.ui.taHs.tabbus;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class TabBusMode extends BaseMode implements TabBusContract.IBusinessHSMode {


    int page =1;
    int limit= 30;
    public TabBusMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(final int size, BusDropDatasBean mdatas, final BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean oldHouseReqBean = new BusniHouseReqBean();
        oldHouseReqBean.setPage(page+1);
        oldHouseReqBean.setId(MyApp.getIns().getUserId_2());

        oldHouseReqBean.setLimit(limit);
        NetUtil.getInstance().userBusnissHouseQuery(getBaseFragment(), oldHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                page++;
                int asize = size+oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, asize>=oldHouseResultBean.getData().getTotal());

            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page is not advanced, so the next attempt asks for the same page again;
                // reporting page+1, which is always at least 2, keeps the fragment on its append
                // path, where a failure calls loadMoreFail.
                cllback.onResult(false,null, page + 1, false);
            }
        });
    }



    boolean sucee;

    @Override
    public void requestResult(BusDropDatasBean datas,final BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean oldHouseReqBean = new BusniHouseReqBean();
        oldHouseReqBean.setPage(1);
        oldHouseReqBean.setId(MyApp.getIns().getUserId_2());
        oldHouseReqBean.setLimit(limit);
        NetUtil.getInstance().userBusnissHouseQuery(getBaseFragment(), oldHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                int size = oldHouseResultBean.getData().getItems().size();
                page = 1;
                  // Completion compares only this first page's count with the total: 18 items
                  // against a total of 18 is complete, while 30 against 42 is not.
                  cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, size>=oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                 // Page 1 is reported, so the fragment takes its page-1 path.
                 cllback.onResult(false,null, 1, false);
            }
        });



    }
}
