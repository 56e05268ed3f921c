/*
 * Connects the list view to LocalOldHSMode. It reads the filter choices from the drop-down menu
 * views into a LocalOldDropDatasBean. It also forwards the view's requests for the first or a
 * further page to the mode and passes each result straight back to the view's getDatas. The view
 * supplies the filter bean through getReqData and the shown item count through getAdapterSize at
 * call time, so each request uses whatever the view holds at that moment.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LocalOldHSPresent implements LocalOldHSContract.IOldHSPresenter {

    Context mContext;
    LocalOldHSContract.IOldHSView iPageView;
    LocalOldHSContract.IOldHSMode pageModel;


    /**
     * The mode is built from the view's fragment, so the view must be able to return its fragment
     * when the presenter is created.
     */
    public LocalOldHSPresent(LocalOldHSContract.IOldHSView v) {
        this.iPageView = v;
        this.pageModel = new LocalOldHSMode(v.getThisFragment());
    }

    /**
     * Each filter is copied only when its view is non-null and holds a choice; fields left unset
     * keep the bean's defaults, while catalogs and stages are set on every call.
     */
    @Override
    public LocalOldDropDatasBean getDataFromView(ArrayList<String> stages, String title, LocalOldHsTabCityView cityView, LocalOldHsTabTypeView priceView, LocalOldHsTabTypeView typeView, LocalOldHsTabMoreView moreView) {

        LocalOldDropDatasBean dropDatasBean = new LocalOldDropDatasBean();

        if (cityView != null) {
            dropDatasBean.setCityId(cityView.getCityId());
            if (!StringUtil.isStringEmpty(cityView.getSelectDirId())) {
                dropDatasBean.setDistrictId(cityView.getSelectDirId());
            }
            if (cityView.getSelectAreasList() != null && cityView.getSelectAreasList().size() > 0) {
                dropDatasBean.setStreetIds(cityView.getSelectAreasList());
            }
        }


        // The selection from the view passed as priceView is sent as the id of a UserRequest, not
        // as a price field.
        if (priceView != null) {
            if (!StringUtil.isStringEmpty(priceView.getSelect())) {
                UserRequest userRequest = new UserRequest();
                userRequest.setId(priceView.getSelect());
                dropDatasBean.setUserRequest(userRequest);
            }
        }


        if (typeView != null) {
            if (!StringUtil.isStringEmpty(typeView.getSelect())) {
                dropDatasBean.setType(typeView.getSelect());
            }
        }


        if (moreView != null) {

            // Each range array is read as [min, max], so it must have at least two entries.
            if (moreView.getUnitPrice() != null) {
                dropDatasBean.setMinUnitPrice(moreView.getUnitPrice()[0]);
                dropDatasBean.setMaxUnitPrice(moreView.getUnitPrice()[1]);
            }

            if (moreView.getSellPrice() != null) {
                dropDatasBean.setMinSellPrice(moreView.getSellPrice()[0]);
                dropDatasBean.setMaxSellPrice(moreView.getSellPrice()[1]);
            }

            if (moreView.getArea() != null) {
                dropDatasBean.setMinBuildingArea(moreView.getArea()[0]);
                dropDatasBean.setMaxBuildingArea(moreView.getArea()[1]);
            }

            if (moreView.getSelectList6() != null && moreView.getSelectList6().size() > 0) {
                dropDatasBean.setEcorations(moreView.getSelectList6());
            }

            // getMixFloor supplies the minimum floor.
            if (moreView.getMixFloor() != null)
                dropDatasBean.setMinFloor(moreView.getMixFloor());

            if (moreView.getMaxFloor() != null)
                dropDatasBean.setMaxFloor(moreView.getMaxFloor());

            if (moreView.getPhone() != null)
                dropDatasBean.setCompanyHouseContactRequest(moreView.getPhone());

            // The title is set as the name only when moreView is non-null; without moreView the
            // name filter stays unset.
            dropDatasBean.setName(title);

        }


        // The catalog list is "2" alone when the view's catalog() is true, otherwise "0" and "1";
        // these strings go into the request unchanged.
        if (iPageView.catalog()) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("2");
            dropDatasBean.setCatalogs(arrayList);
        } else {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("0");
            arrayList.add("1");
            dropDatasBean.setCatalogs(arrayList);
        }

        // stages is copied as given, even when null.
        dropDatasBean.setStages(stages);

        return dropDatasBean;
    }


    /**
     * The adapter size lets the mode tell when every item has been loaded; type selects the query,
     * with 5 handled apart from all other values.
     */
    @Override
    public void requestMoreData( final int type) {
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LocalOldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        }, type);
    }

    /**
     * Loads the first page for the view's current filter bean; the result reaches the view through
     * the same getDatas path as further pages.
     */
    @Override
    public void requestData( final int type) {
        pageModel.requestResult(iPageView.getReqData(), new LocalOldHSContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        }, type);
    }

}
