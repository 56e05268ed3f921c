/*
 * Builds new-house list queries from the filter choices in a DropDatasBean plus the current city
 * from UserCenter, sends them through NetUtil, and reports each page back through an
 * INewHSCallBack. requestResult loads page 1 and resets the shared page counter, while
 * requestMoreData asks for the page after the counter and advances it only on success. The
 * last-page flag adds the number of items the caller already shows to the new ones and compares
 * the sum with the server's total, so callers must pass their current item count.
 */
package com.brirelia.fangwa.ui.newhourse;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class NewHSMode extends BaseMode implements NewHSContract.INewHSMode {

    /**
     * page is the last page loaded successfully, starting at 1, and limit is the page size sent
     * with every request, so the next load-more asks for page + 1 with 30 items.
     */
    int page = 1, limit = 30;
    boolean sucee;

    public NewHSMode(BaseFragment baseFragment) {
        super(baseFragment);

    }

    /**
     * size is the number of items the caller already shows. The request copies the same filter
     * fields as requestResult, so paging keeps the query that produced page 1.
     */
    @Override
    public void requestMoreData(int size, DropDatasBean key, NewHSContract.INewHSCallBack cllback) {

        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        // The counter is read but not changed here, so a failed request leaves it as it was and
        // the next call asks for the same page again.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setStreetIds(key.getStreetIds());
        newHouseReqBean.setDistrictId(key.getDistrictId());
        newHouseReqBean.setTitle(key.getTitle());
        newHouseReqBean.setMinUnitPrice(key.getMinUnitPrice());
        newHouseReqBean.setMaxUnitPrice(key.getMaxUnitPrice());
        newHouseReqBean.setMaxTotalPrice(key.getMaxTotalPrice());
        newHouseReqBean.setMinTotalPrice(key.getMinTotalPrice());
        newHouseReqBean.setEcorations(key.getEcorations());
        newHouseReqBean.setPropertys(key.getPropertys());
        newHouseReqBean.setSpecials(key.getSpecials());
        newHouseReqBean.setAreas(key.getAreas());
        newHouseReqBean.setLimit(limit);
        newHouseReqBean.setRooms(key.getRooms());

        NetUtil.getInstance().newHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean t) {
                // The counter moves forward only once the page has arrived. Example: 30 items
                // shown, 30 new, total 75 gives 60 < 75, so not last; the next page adds 15, and
                // 75 >= 75 marks it last.
                page++;
                int size1 = size + t.getData().getItems().size();
                cllback.onResult(true, t.getData().getItems(), page, size1 >= t.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure reports the requested page and keeps isLast false, so loading more is
                // still possible.
                cllback.onResult(false, null, page + 1, false);

            }
        });
    }

    @Override
    public void requestResult(DropDatasBean key, NewHSContract.INewHSCallBack cllback) {
        NewHouseReqBean newHouseReqBean = new NewHouseReqBean();
        newHouseReqBean.setTitle(key.getTitle());
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        // A fresh query always asks for page 1. The counter is reset when that request succeeds or
        // fails.
        newHouseReqBean.setPage(1);
        newHouseReqBean.setRooms(key.getRooms());
        newHouseReqBean.setMinUnitPrice(key.getMinUnitPrice());
        newHouseReqBean.setMaxUnitPrice(key.getMaxUnitPrice());
        newHouseReqBean.setMaxTotalPrice(key.getMaxTotalPrice());
        newHouseReqBean.setMinTotalPrice(key.getMinTotalPrice());

        newHouseReqBean.setStreetIds(key.getStreetIds());
        newHouseReqBean.setDistrictId(key.getDistrictId());
        newHouseReqBean.setEcorations(key.getEcorations());
        newHouseReqBean.setPropertys(key.getPropertys());

        newHouseReqBean.setSpecials(key.getSpecials());
        newHouseReqBean.setAreas(key.getAreas());

        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().newHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean t) {
                // Only this page's count is compared with the total: 12 items of a total of 12 is
                // last, while 30 of 75 is not.
                int size = t.getData().getItems().size();
                page = 1;
                cllback.onResult(true, t.getData().getItems(), page, size >= t.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                page = 1;
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
