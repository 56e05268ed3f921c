/*
 * Fetches the business listings page by page through NetUtil and reports each result to a
 * callback. page holds the last page loaded. requestResult always asks for page 1 and resets page
 * on success. requestMoreData asks for page + 1 and advances page only on success. Each result
 * carries the page number as its request type, plus a completion flag that compares the item count
 * with the server total.
 */
package com.brirelia.fangwa.ui.hsmanage.tabbus;

import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class TabBusMode extends BaseMode implements TabBusContract.IBusinessHSMode {


    /**
     * page is the last page loaded successfully, and limit is the page size sent with every query.
     */
    int page = 1, limit = 30;

    public TabBusMode(BaseFragment baseFragment) {
        super(baseFragment);
    }



    @Override
    public void requestMoreData(int size, BusDropDatasBean filterObject, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myBusnissHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                // Advanced only after a success, so after a failed load the next request asks for
                // the same page again.
                page++;
                int total = size + oldHouseResultBean.getData().getItems().size();
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // report the page that failed so page 1 is not mistaken for a refresh
                cllback.onResult(false, null, page + 1, false);
            }
        });

    }

    boolean sucee;

    @Override
    public void requestResult(BusDropDatasBean filterObject, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean newHouseReqBean = new BusniHouseReqBean();
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myBusnissHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                // For page 1 the returned count alone is compared with the total. An empty
                // response with a total of 0 therefore counts as complete.
                int total = oldHouseResultBean.getData().getItems().size();
                page=1;
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 is reported, so the view treats this as a failed refresh.
                cllback.onResult(false, null, 1, false);
            }
        });

    }

}
