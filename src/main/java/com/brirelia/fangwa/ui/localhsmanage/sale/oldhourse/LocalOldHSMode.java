/*
 * Builds paged house-listing queries from a filter bean, sends them through NetUtil and reports
 * each response to a callback. requestResult fetches the first page and sets the shared page
 * counter back to 1. requestMoreData asks for page + 1 and raises the counter only when the
 * response succeeds, so a first-page load must come before paging for the counter to line up. Both
 * methods use myLocalOldHouseQuery when type is 5 and LocalOldHouseQuery otherwise. Both decide
 * whether the last page was reached by comparing the number of items loaded so far with the total
 * the server returns.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse;

import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LocalOldHSMode extends BaseMode implements LocalOldHSContract.IOldHSMode {

    /**
     * Number of the last page loaded successfully; it starts at 1, a successful first-page load
     * sets it back to 1, and each successful requestMoreData raises it by one.
     */
    int page = 1;
    /**
     * Page size sent with every request from both methods.
     */
    int limit = 30;
    boolean sucee;

    public LocalOldHSMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * size is the number of items already shown; it is added to the new page's item count to tell
     * whether the server total has been reached.
     */
    @Override
    public void requestMoreData(final int size, LocalOldDropDatasBean key, final LocalOldHSContract.IOldHSCallBack cllback, int type) {

        LocalOldHouseReqBean newHouseReqBean = new LocalOldHouseReqBean();
        newHouseReqBean.setCityId(key.getCityId());
        newHouseReqBean.setProvinceId(key.getProvinceId());
        newHouseReqBean.setStreetIds(key.getStreetIds());
        newHouseReqBean.setDistrictId(key.getDistrictId());
        newHouseReqBean.setMinUnitPrice(key.getMinUnitPrice());
        newHouseReqBean.setMaxUnitPrice(key.getMaxUnitPrice());
        newHouseReqBean.setEcorations(key.getEcorations());
        newHouseReqBean.setType(key.getType());
        newHouseReqBean.setStages(key.getStages());
        newHouseReqBean.setMaxBuildingArea(key.getMaxBuildingArea());
        newHouseReqBean.setMaxSellPrice(key.getMaxSellPrice());
        newHouseReqBean.setMinBuildingArea(key.getMinBuildingArea());
        newHouseReqBean.setMinFloor(key.getMinFloor());
        newHouseReqBean.setMaxFloor(key.getMaxFloor());
        newHouseReqBean.setMinSellPrice(key.getMinSellPrice());
        newHouseReqBean.setCompanyHouseContactRequest(key.getCompanyHouseContactRequest());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setCatalogs(key.getCatalogs());
        newHouseReqBean.setUserRequest(key.getUserRequest());
        // page is only raised in the success handler, so the request carries page + 1 while page
        // itself still names the last loaded page.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);

        // Type 5 goes to myLocalOldHouseQuery and any other value to LocalOldHouseQuery; the
        // request bean and the result handling are the same in both branches.
        if (type == 5) {
            NetUtil.getInstance().myLocalOldHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                    // Raised before the callback so the callback receives the number of the page
                    // just loaded.
                    page++;

                    // Example: with 30 items shown, 30 returned and a server total of 75, total is
                    // 60 and lastPage is false; the next page brings 15 more, 75 >= 75, so
                    // lastPage becomes true.
                    int total = size + oldHouseResultBean.getData().getItems().size();

                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On failure the page that failed is reported and lastPage is false, so paging
                    // can be tried again.
                    cllback.onResult(false, null, page + 1, false);
                }
            });

        } else {
            NetUtil.getInstance().LocalOldHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                    page++;

                    int total = size + oldHouseResultBean.getData().getItems().size();

                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false, null, page + 1, false);
                }
            });
        }

    }

    /**
     * Loads page 1 for a new search or refresh, copying the same filter fields as requestMoreData;
     * key must not be null, since every field is read from it.
     */
    @Override
    public void requestResult(LocalOldDropDatasBean key, final LocalOldHSContract.IOldHSCallBack cllback, int type) {

        LocalOldHouseReqBean newHouseReqBean = new LocalOldHouseReqBean();
        // Page 1 is fixed here rather than taken from the counter, so a new search starts over
        // whatever paging came before.
        newHouseReqBean.setPage(1);
        newHouseReqBean.setCityId(key.getCityId());
        newHouseReqBean.setProvinceId(key.getProvinceId());
        newHouseReqBean.setMinFloor(key.getMinFloor());
        newHouseReqBean.setMaxFloor(key.getMaxFloor());
        newHouseReqBean.setStreetIds(key.getStreetIds());
        newHouseReqBean.setDistrictId(key.getDistrictId());
        newHouseReqBean.setMinUnitPrice(key.getMinUnitPrice());
        newHouseReqBean.setCatalogs(key.getCatalogs());
        newHouseReqBean.setMaxUnitPrice(key.getMaxUnitPrice());
        newHouseReqBean.setEcorations(key.getEcorations());
        newHouseReqBean.setType(key.getType());
        newHouseReqBean.setStages(key.getStages());
        newHouseReqBean.setMaxBuildingArea(key.getMaxBuildingArea());
        newHouseReqBean.setMaxSellPrice(key.getMaxSellPrice());
        newHouseReqBean.setMinBuildingArea(key.getMinBuildingArea());
        newHouseReqBean.setMinSellPrice(key.getMinSellPrice());
        newHouseReqBean.setCompanyHouseContactRequest(key.getCompanyHouseContactRequest());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setUserRequest(key.getUserRequest());
        newHouseReqBean.setLimit(limit);

        if (type == 5) {
            NetUtil.getInstance().myLocalOldHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {

                    // Only this page's items count, because nothing shown earlier is kept; for
                    // example, 30 items against a total of 30 makes lastPage true at once.
                    int total = oldHouseResultBean.getData().getItems().size();
                    // Resetting the counter lets the next requestMoreData ask for page 2.
                    page = 1;

                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On failure page 1 is reported with lastPage false, while the counter keeps
                    // its previous value.
                    cllback.onResult(false, null, 1, false);
                }
            });

        } else {
            NetUtil.getInstance().LocalOldHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {

                    int total = oldHouseResultBean.getData().getItems().size();
                    page = 1;

                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onResult(false, null, 1, false);
                }
            });
        }

    }
}
