/*
 * Presenter between the lease list view and LocalLeaseCollectMode. The mode is created from the
 * view's fragment. Both load methods hand the mode's result straight to the view's getDatas.
 * requestMoreData passes the view's adapter size so the mode can tell when the last page is
 * reached. getDataFromView is separate from loading: it reads the selections of up to four
 * drop-down tab views, plus a title and a stage list, into one LocalLeaseDropDatasBean.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.collect;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabPriceView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LocalLeaseCollectPresent implements LocalLeaseCollectContract.ILeaseHSPresenter {

    Context mContext;
    LocalLeaseCollectContract.ILeaseHSView iPageView;
    LocalLeaseCollectContract.ILeaseHSMode pageModel;


    public LocalLeaseCollectPresent(LocalLeaseCollectContract.ILeaseHSView v) {
        iPageView = v;
        // The mode passes this fragment to every NetUtil request it makes.
        pageModel = new LocalLeaseCollectMode(v.getThisFragment());
    }

    /**
     * Any tab view may be null, and a null view leaves its fields unset. The title is written both
     * as title and as name.
     */
    @Override
    public LocalLeaseDropDatasBean getDataFromView(ArrayList<String> stages, String title, LocalLeaseHsTabCityView cityView, LocalLeaseHsTabPriceView priceView, LocalLeaseHsTabTypeView typeView, LocalLeaseHsTabMoreView moreView) {
        LocalLeaseDropDatasBean dropDatasBean = new LocalLeaseDropDatasBean();
        dropDatasBean.setTitle(title);
        if (cityView != null) {
            dropDatasBean.setCityId(cityView.getCityId());
            // The district is set only when a non-empty id is selected, and the street list only
            // when it has at least one entry.
            if (!StringUtil.isStringEmpty(cityView.getSelectDirId())) {
                dropDatasBean.setDistrictId(cityView.getSelectDirId());
            }
            if (cityView.getSelectAreasList() != null && cityView.getSelectAreasList().size() > 0) {

                dropDatasBean.setStreetIds(cityView.getSelectAreasList());
            }
        }
        if (priceView != null) {
            // Expects an array of at least two strings, with the minimum at index 0 and the
            // maximum at index 1. Each bound is set only when non-empty, so an open-ended range
            // leaves that side unset.
            String[] unitp = priceView.getTotalPrice();
            if (!StringUtil.isStringEmpty(unitp[1])) {
                dropDatasBean.setMaxRentPrice(unitp[1]);
            }
            if (!StringUtil.isStringEmpty(unitp[0])) {
                dropDatasBean.setMinRentPrice(unitp[0]);
            }
        }
        if (typeView != null && !StringUtil.isStringEmpty(typeView.getSelect()))
            dropDatasBean.setType(typeView.getSelect());
        dropDatasBean.setName(title);
        if (moreView != null) {
            // Balcony, hall, room, toilet, decorations and user request are copied as they are,
            // even when null.
            dropDatasBean.setBalcony(moreView.getBlcony());
            dropDatasBean.setHall(moreView.getHall());
            dropDatasBean.setRoom(moreView.getRoom());
            dropDatasBean.setToilet(moreView.getToilet());
            dropDatasBean.setEcorations(moreView.getSelectList5());
            // Floor bounds are set only when non-null.
            if (moreView.getMixFloor() != null)
                dropDatasBean.setMinFloor(moreView.getMixFloor());
            if (moreView.getMaxFloor() != null)
                dropDatasBean.setMaxFloor(moreView.getMaxFloor());
            dropDatasBean.setUserRequest(moreView.getUserRequest());
            // Area index 0 becomes the minimum building area and index 1 the maximum.
            if (moreView.getArea() != null) {
                dropDatasBean.setMinBuildingArea(moreView.getArea()[0]);
                dropDatasBean.setMaxBuildingArea(moreView.getArea()[1]);
            }
            if (moreView.getPhone() != null) {

                dropDatasBean.setCompanyHouseContactRequest(moreView.getPhone());
            }

        }

        // Stages are always set, including when the caller passes null.
        dropDatasBean.setStages(stages);
        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // The adapter size is the number of items already shown, which the mode adds to the new
        // page to decide whether it is the last page.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new LocalLeaseCollectContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Always reloads from the first page.
        pageModel.requestResult(new LocalLeaseCollectContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });

    }

}
