/*
 * Builds a paged rental-listing query from a filter bean, sends it through one of two NetUtil
 * queries chosen by the type argument, and reports the items, page number and a last-page flag
 * through the callback. The page field is shared by both methods: requestResult sets it to 1 when
 * a first-page load succeeds, and requestMoreData asks for page+1 and increments it only when that
 * load succeeds. Since page starts at 1, a load-more issued before any refresh asks for page 2.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease;

import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

/**
 * 租房列表 数据交互类
 */
public class LocalLeaseHSMode extends BaseMode implements LocalLeaseHSContract.ILeaseHSMode {
    /**
     * Last page loaded successfully; only the success handlers change it, so after a failed
     * load-more the next attempt asks for the same page again.
     */
    int page=1;//分页当前页数
    /**
     * Page size sent with every request; the last-page check compares item counts against the
     * server total, not against this value.
     */
    int limit = 30;//分页每页数量
    boolean sucee;

    /**
     * The fragment goes to BaseMode and is read back through getBaseFragment as the first argument
     * of every NetUtil query.
     */
    public LocalLeaseHSMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    //加载更多
    @Override
    public void requestMoreData(final int size, LocalLeaseDropDatasBean key, final LocalLeaseHSContract.ILeaseHSCallBack cllback, int type) {
        // size is the number of items already shown, used to decide the last page; every filter
        // field of key is copied into a fresh request bean on each call.
        LocalOldHouseReqBean newHouseReqBean = new LocalOldHouseReqBean();
        newHouseReqBean.setCityId(key.getCityId());//城市ID
        // Requests the next page without touching page yet; page moves forward only when the
        // response arrives successfully.
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setStreetIds(key.getStreetIds());//选中的板块 ID list
        newHouseReqBean.setDistrictId(key.getDistrictId());//选中的区ID

        newHouseReqBean.setEcorations (key.getEcorations());
        newHouseReqBean.setStages (key.getStages());
        newHouseReqBean.setMaxRentPrice (key.getMaxRentPrice());
        newHouseReqBean.setMinRentPrice (key.getMinRentPrice());
        newHouseReqBean.setType (key.getType());
        newHouseReqBean.setRoom (key.getRoom());
        newHouseReqBean.setHall (key.getHall());
        newHouseReqBean.setToilet (key.getToilet());
        newHouseReqBean.setBalcony (key.getBalcony());
        newHouseReqBean.setMinBuildingArea (key.getMinBuildingArea());
        newHouseReqBean.setMaxBuildingArea (key.getMaxBuildingArea());
        newHouseReqBean.setCompanyHouseContactRequest(key.getCompanyHouseContactRequest());
        newHouseReqBean.setCatalogs (key.getCatalogs());
        newHouseReqBean.setMinFloor(key.getMinFloor());//楼层
        newHouseReqBean.setMaxFloor(key.getMaxFloor());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setUserRequest(key.getUserRequest());
        newHouseReqBean.setLimit(limit);

        // Type 5 selects mylocalRentHouseQuery; any other value uses LocalRentHouseQuery with the
        // same request and the same handler logic.
        if (type == 5){//当前用户房源查询
            NetUtil.getInstance().mylocalRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                    // Advances to the page just received, e.g. 2 becomes 3, and that value is
                    // reported to the callback.
                    page++;
                    // Last page is reached when shown plus new items cover the server total, e.g.
                    // 30 shown + 20 new = 50 against a total of 50 gives true; 30 + 30 = 60
                    // against 120 gives false.
                    int total = size + oldHouseResultBean.getData().getItems().size();
                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // The base observer's error handling runs before the callback is told of the
                    // failure.
                    super.onHandleError(code, msg);
                    // On failure the list is null, the page that failed is reported and lastPage
                    // is false, so loading more stays possible.
                    cllback.onResult(false, null, page + 1, false);
                }
            });
        }else{
            NetUtil.getInstance().LocalRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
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

    //下拉刷新请求
    @Override
    public void requestResult(LocalLeaseDropDatasBean key, final LocalLeaseHSContract.ILeaseHSCallBack cllback, int type) {
        // Refresh builds the same request as requestMoreData but always asks for page 1, and needs
        // no item count since nothing earlier is kept.
        LocalOldHouseReqBean newHouseReqBean = new LocalOldHouseReqBean();
        newHouseReqBean.setCityId(key.getCityId());//城市ID
        newHouseReqBean.setPage(1);
        newHouseReqBean.setStreetIds(key.getStreetIds());//选中的板块 ID list
        newHouseReqBean.setDistrictId(key.getDistrictId());//选中的区ID

        newHouseReqBean.setEcorations (key.getEcorations());
        newHouseReqBean.setStages (key.getStages());
        newHouseReqBean.setMaxRentPrice (key.getMaxRentPrice());
        newHouseReqBean.setMinRentPrice (key.getMinRentPrice());
        newHouseReqBean.setType (key.getType());
        newHouseReqBean.setRoom (key.getRoom());
        newHouseReqBean.setHall (key.getHall());
        newHouseReqBean.setCatalogs(key.getCatalogs());
        newHouseReqBean.setToilet (key.getToilet());
        newHouseReqBean.setBalcony (key.getBalcony());
        newHouseReqBean.setMinBuildingArea (key.getMinBuildingArea());
        newHouseReqBean.setMaxBuildingArea (key.getMaxBuildingArea());
        newHouseReqBean.setMinFloor(key.getMinFloor());//楼层
        newHouseReqBean.setMaxFloor(key.getMaxFloor());
        newHouseReqBean.setCompanyHouseContactRequest(key.getCompanyHouseContactRequest());
        newHouseReqBean.setName(key.getName());
        newHouseReqBean.setUserRequest(key.getUserRequest());
        newHouseReqBean.setLimit(limit);

        if (type == 5){//当前用户房源查询
            // Type 5 uses mylocalRentHouseQuery, other types use LocalRentHouseQuery below.
            NetUtil.getInstance().mylocalRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
                @Override
                public void onHandleSuccess(LocalOldHouseResultBean oldHouseResultBean) {
                    // Only this page's count is compared with the total, e.g. 12 items of a total
                    // of 12 marks the last page, 30 of 120 does not.
                    int total = oldHouseResultBean.getData().getItems().size();
                    // Resetting on success makes the next load-more request page 2; a failed
                    // refresh leaves page at its earlier value.
                    page = 1;
                    cllback.onResult(true, oldHouseResultBean.getData().getItems(), page, total >= oldHouseResultBean.getData().getTotal());

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // A failed refresh always reports page 1 with no list and lastPage false.
                    cllback.onResult(false, null, 1, false);
                }
            });
        }else{
                NetUtil.getInstance().LocalRentHouseQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<LocalOldHouseResultBean>() {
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
