/*
 * Connects the collect list view to its model: each request is forwarded to a LocalOldCollectMode
 * built with the view's fragment, and every result is handed straight back to the view's getDatas.
 * It also builds a filter bean from the drop-down menu views, copying only the selections that are
 * present.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalOldDropDatasBean;
import com.brirelia.fangwa.net.RequstBean.UserRequest;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.dropmenu.LocalOldHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LocalOldCollectPresent implements LocalOldCollectContract.IOldHSPresenter {

    LocalOldCollectContract.IOldHSMode pageModel;
    LocalOldCollectContract.IOldHSView iPageView;
    Context mContext;

    public LocalOldCollectPresent(LocalOldCollectContract.IOldHSView view) {
        iPageView = view;
        pageModel = new LocalOldCollectMode(view.getThisFragment());
    }

    /**
     * Each of the four views may be null and is then skipped; within a view, empty strings, null
     * arrays and empty lists are left unset on the bean rather than copied.
     */
    @Override
    public LocalOldDropDatasBean getDataFromView(ArrayList<String> stagesList,String name, LocalOldHsTabCityView view1, LocalOldHsTabTypeView view2,
                                                 LocalOldHsTabTypeView view3, LocalOldHsTabMoreView view4) {
        LocalOldDropDatasBean bean = new LocalOldDropDatasBean();
        if (view1 != null) {
            bean.setCityId(view1.getCityId());

            if (!StringUtil.isStringEmpty(view1.getSelectDirId())) {
                bean.setDistrictId(view1.getSelectDirId());
            }
            if (!(view1.getSelectAreasList() == null || view1.getSelectAreasList().size() <= 0)) {
                bean.setStreetIds(view1.getSelectAreasList());
            }
        }

        if (view2 != null) {
            if (!StringUtil.isStringEmpty(view2.getSelect())) {
                // The second view's selection is wrapped as the id of a UserRequest rather than
                // stored as a plain string.
                UserRequest ur = new UserRequest();
                ur.setId(view2.getSelect());
                bean.setUserRequest(ur);
            }
        }
        if (view3 != null) {
            if (!StringUtil.isStringEmpty(view3.getSelect())) {
                bean.setType(view3.getSelect());
            }
        }

        if (view4 != null) {
            if (view4.getUnitPrice() != null) {
                // Range arrays hold the minimum at index 0 and the maximum at index 1; only
                // nullness is checked, so each array must have at least two entries.
                bean.setMinUnitPrice(view4.getUnitPrice()[0]);
                bean.setMaxUnitPrice(view4.getUnitPrice()[1]);
            }
            if (view4.getSellPrice() != null) {
                bean.setMinSellPrice(view4.getSellPrice()[0]);
                bean.setMaxSellPrice(view4.getSellPrice()[1]);
            }
            if (view4.getArea() != null) {
                bean.setMinBuildingArea(view4.getArea()[0]);
                bean.setMaxBuildingArea(view4.getArea()[1]);
            }
            if (view4.getSelectList6() != null && view4.getSelectList6().size() > 0) {
                bean.setEcorations(view4.getSelectList6());
            }
            if (view4.getMixFloor() != null) {
                bean.setMinFloor(view4.getMixFloor());
            }
            if (view4.getMaxFloor() != null) {
                bean.setMaxFloor(view4.getMaxFloor());
            }
            if (view4.getPhone() != null) {
                bean.setCompanyHouseContactRequest(view4.getPhone());
            }
            // The name is set only when the fourth view exists, whereas the stages are set
            // whatever views are given.
            bean.setName(name);

        }
        // stagesList is stored as given, null included.
        bean.setStages(stagesList);
        return bean;
    }

    @Override
    public void requestMoreData() {
        // The current row count is read now, before the request, and becomes the base for the
        // model's last-page check.
        pageModel.requestMoreData(iPageView.getAdapterSize(), new LocalOldCollectContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(new LocalOldCollectContract.IOldHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                // Results pass through unchanged; the view uses page to choose between replacing
                // and appending.
                iPageView.getDatas(sucess, list, page, lastPage);

            }
        });
    }
}
