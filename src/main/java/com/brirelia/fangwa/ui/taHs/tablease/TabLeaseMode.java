/*
 * Fetches the current user's rental listings from the network one page at a time and reports each
 * result through the caller's callback. The page field holds the last page loaded successfully.
 * requestResult resets it to 1, and requestMoreData asks for page + 1 but only advances page on
 * success. A failed load-more is therefore retried at the same page.
 */
package com.brirelia.fangwa.ui.taHs.tablease;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.leasehourse.LeaseHSContract;

public class TabLeaseMode extends BaseMode implements TabLeaseContract.ILeaseHSMode {
    boolean sucee;
    /**
     * The last page loaded successfully; starts at 1.
     */
    int page = 1;
    /**
     * Items asked for per request.
     */
    int limit = 30;//默认值
    public TabLeaseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int listSize,LeaseDropDatasBean reqData, final LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean reqBean = new RentHouseReqBean();
        reqBean.setPage(page + 1);
        reqBean.setId(MyApp.getIns().getUserId_2());
        reqBean.setLimit(limit);
        NetUtil.getInstance().userRentHouseQuery(getBaseFragment(), reqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean data) {
                page++;
                // Last-page check with limit 30 and a total of 75: the first load gives 30. More
                // then gives 30+30=60, not last, page 2. More again gives 60+15=75>=75, last, page
                // 3.
                int ss=listSize+data.getData().getItems().size();
                cllback.onResult(true, data.getData().getItems(),page,ss>=data.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page+1 without changing page. The view sees a page above 1 and marks
                // load-more as failed, and the next scroll asks for the same page again.
                cllback.onResult(false, null,page+1,false);
            }
        });
    }
    @Override
    public void requestResult(LeaseDropDatasBean reqData, final LeaseHSContract.ILeaseHSCallBack cllback) {
        RentHouseReqBean reqBean = new RentHouseReqBean();
        reqBean.setPage(1);
        reqBean.setId(MyApp.getIns().getUserId_2());
        reqBean.setLimit(limit);
        NetUtil.getInstance().userRentHouseQuery(getBaseFragment(), reqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean data) {
                int ss= data.getData().getItems().size();
                // Restarts paging so the next load-more asks for page 2.
                page=1;
                cllback.onResult(true, data.getData().getItems(),page,ss>=data.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 with null data sends the failure down the view's replace-the-list path.
                cllback.onResult(false, null,1,false);
            }
        });
    }

}
