/*
 * Builds business-house query requests from a BusDropDatasBean plus the user's city id, sends them
 * through NetUtil and reports each result to the presenter's callback. requestResult always asks
 * for page 1, while requestMoreData asks for the page after the field page. That field advances
 * only when a later page succeeds, and resets to 1 when a first-page load succeeds. Completion is
 * judged by comparing the number of items now loaded with the server's total.
 */
package com.brirelia.fangwa.ui.business;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BusniHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.ComHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class BusinessHSMode extends BaseMode implements BusinessHSContract.IBusinessHSMode {

    /**
     * Last page loaded successfully; it is shared by both request methods, so a successful refresh
     * restarts paging from 1.
     */
    int page = 1;
    /**
     * Page size sent with every request; the completeness check relies on the server's total
     * rather than on this value.
     */
    int limit = 30;
    boolean sucee;

    public BusinessHSMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int size, BusDropDatasBean reqData, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean oldhousereqbean = new BusniHouseReqBean();
        //城市id
        oldhousereqbean.setCityId(UserCenter.getOurInstance().getCityId());
        //当前第几页
        oldhousereqbean.setPage(page + 1);

        oldhousereqbean.setStreetIds(reqData.getStreetIds());

        oldhousereqbean.setDistrictId(reqData.getDistrictId());

        oldhousereqbean.setMaxUnitPrice(reqData.getMaxUnitPrice());

        oldhousereqbean.setMinUnitPrice(reqData.getMinUnitPrice());

        oldhousereqbean.setArea(reqData.getArea());

        oldhousereqbean.setTitle(reqData.getTitle());

        // Both title and name carry the same search text.
        oldhousereqbean.setName(reqData.getTitle());

        oldhousereqbean.setProperty(reqData.getProperty());

        oldhousereqbean.setStatus(reqData.getStatus());


        oldhousereqbean.setAgents(reqData.getAgents());
        oldhousereqbean.setSaleStatus(reqData.getSaleStatus());
        //每页几条数据
        oldhousereqbean.setLimit(limit);

        NetUtil.getInstance().BusnissHouseQuery(getBaseFragment(), oldhousereqbean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                // Example: with page 1, 30 items shown and a total of 75, page 2 returns 30, so
                // page becomes 2 and 60 < 75 leaves complete false. Page 3 then returns 15, and 75
                // >= 75 makes complete true.
                page++;
                int csize = oldHouseResultBean.getData().getItems().size();
                int sz = size + csize;
                cllback.onResult(true,oldHouseResultBean.getData().getItems(), page, sz >= oldHouseResultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                //请求的是下一页，失败时不能当作第一页处理
                cllback.onResult(false,null,page + 1,false);
            }
        });
    }

    @Override
    public void requestResult(BusDropDatasBean reqData, BusinessHSContract.IBusinessHSCallBack cllback) {
        BusniHouseReqBean oldhousereqbean = new BusniHouseReqBean();
        //城市id
        oldhousereqbean.setCityId(UserCenter.getOurInstance().getCityId());
        //当前第几页
        oldhousereqbean.setPage(1);

        oldhousereqbean.setStreetIds(reqData.getStreetIds());

        oldhousereqbean.setDistrictId(reqData.getDistrictId());

        oldhousereqbean.setTitle(reqData.getTitle());

        oldhousereqbean.setMaxUnitPrice(reqData.getMaxUnitPrice());

        oldhousereqbean.setMinUnitPrice(reqData.getMinUnitPrice());

        oldhousereqbean.setArea(reqData.getArea());

        oldhousereqbean.setAgents(reqData.getAgents());

        oldhousereqbean.setProperty(reqData.getProperty());

        oldhousereqbean.setName(reqData.getTitle());

        oldhousereqbean.setStatus(reqData.getStatus());


       oldhousereqbean.setSaleStatus(reqData.getSaleStatus());
        //每页几条数据
        oldhousereqbean.setLimit(limit);

        NetUtil.getInstance().BusnissHouseQuery(getBaseFragment(), oldhousereqbean, new BaseObserver<ComHouseResultBean>() {
            @Override
            public void onHandleSuccess(ComHouseResultBean oldHouseResultBean) {
                int csize = oldHouseResultBean.getData().getItems().size();
                // Reset only on success; a failed refresh leaves page at its previous value.
                page = 1;
                // Complete when the first page already holds the whole total, for example 12 items
                // of a total of 12.
                cllback.onResult(true,oldHouseResultBean.getData().getItems(), page, csize >= oldHouseResultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,1,false);
            }
        });

    }
}
