/*
 * Runs the network queries for rental listings. Each request is built from the city held by
 * UserCenter and the filter values, with a page size of 30. page holds the last successfully
 * loaded page number: a fresh query asks for page 1 and resets it, and load-more asks for page + 1
 * and advances it only on success. Results and failures go to the callback, with a last-page flag
 * computed against the server's total.
 */
package com.brirelia.fangwa.ui.leasehourse;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.RentHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.RentHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LeaseHSMode extends BaseMode implements LeaseHSContract.ILeaseHSMode {
    boolean sucee;
    /**
     * Last page loaded successfully; a failed load-more leaves it unchanged, so the same page is
     * requested next time.
     */
    int page = 1;
    int limit = 30;
    public LeaseHSMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(final int size, LeaseDropDatasBean reqData, final LeaseHSContract.ILeaseHSCallBack cllback) {
        //租房请求参数
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        // Requests the page after the last successful one, for example page 2 after the first
        // query.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setStreetIds(reqData.getStreetIds());
        newHouseReqBean.setDistrictId(reqData.getDistrictId());
        newHouseReqBean.setTitle(reqData.getTitle());
        newHouseReqBean.setMinPrice(reqData.getMinPrice());
        newHouseReqBean.setMaxPrice(reqData.getMaxPrice());
        newHouseReqBean.setEcorations(reqData.getEcorations());
        newHouseReqBean.setAgents(reqData.getAgents());
        newHouseReqBean.setRoom(reqData.getRoom());
        newHouseReqBean.setWays(reqData.getWays());
        newHouseReqBean.setLimit(limit);
        //开始请求
        NetUtil.getInstance().RentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                page++;
                // Last-page test: with 30 items shown, 30 new items and a server total of 55,
                // total becomes 60, which is at least 55, so load-more ends.
                int total = size + oldHouseResultBean.getData().getItems().size();
                // The reported page is the value after page++, which is at least 2, so the
                // fragment appends instead of replacing.
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Errors report null items together with the page that failed.
                cllback.onResult(false, null, page + 1, false);
            }
        });
    }


    @Override
    public void requestResult(LeaseDropDatasBean reqData, final LeaseHSContract.ILeaseHSCallBack cllback) {
        //租房请求参数
        RentHouseReqBean newHouseReqBean = new RentHouseReqBean();
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        // Always page 1, so the fragment replaces its list with the result.
        newHouseReqBean.setPage(1);
        newHouseReqBean.setStreetIds(reqData.getStreetIds());
        newHouseReqBean.setDistrictId(reqData.getDistrictId());
        newHouseReqBean.setTitle(reqData.getTitle());
        newHouseReqBean.setMinPrice(reqData.getMinPrice());
        newHouseReqBean.setMaxPrice(reqData.getMaxPrice());
        newHouseReqBean.setEcorations(reqData.getEcorations());
        newHouseReqBean.setAgents(reqData.getAgents());
        newHouseReqBean.setRoom(reqData.getRoom());
        newHouseReqBean.setWays(reqData.getWays());
        newHouseReqBean.setLimit(limit);
        //开始请求
        NetUtil.getInstance().RentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<RentHouseResultBean>() {
            @Override
            public void onHandleSuccess(RentHouseResultBean oldHouseResultBean) {
                int total = oldHouseResultBean.getData().getItems().size();
                // Resetting here makes the next load-more request page 2.
                page = 1;
                // For example, 30 items out of a total of 30 reports the last page at once, while
                // 30 out of 55 does not.
                cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure is reported as page 1 with a null list, which addlist treats as a
                // replacement.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
