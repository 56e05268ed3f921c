/*
 * Connects the business listing view to BusinessHSMode. It reads the current item count and filter
 * request from the view at call time, forwards them to the model, and passes each result back to
 * the view's getDatas unchanged. getDataFromView turns the search text and the four tab views into
 * the request bean, skipping any tab view that is still null.
 */
package com.brirelia.fangwa.ui.business;

import android.content.Context;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabCityView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabMoreView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabPriceView;
import com.brirelia.fangwa.ui.business.dropmenu.BusHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class BusinessHSPresent implements BusinessHSContract.IBusinessHSPresenter {

    Context mContext;
    BusinessHSContract.IBusinessHSView iPageView;
    BusinessHSContract.IBusinessHSMode pageModel;

    public BusinessHSPresent (BusinessHSContract.IBusinessHSView v) {

        this.iPageView = v;

        // The model is bound to the view's fragment, which it passes to each network call.
        this.pageModel = new BusinessHSMode(v.getThisFragment());
    }



    @Override
    public BusDropDatasBean getDataFromView(String title, BusHsTabCityView cityView, BusHsTabPriceView priceView, BusHsTabTypeView typeView, BusHsTabMoreView moreView) {
        BusDropDatasBean dropDatasBean = new BusDropDatasBean();
        dropDatasBean.setTitle(title);
        if (cityView != null) {
            // The district is set only when one is selected, while street ids are copied from the
            // city view in every case.
            if (!StringUtil.isStringEmpty(cityView.getSelectDirId())) dropDatasBean.setDistrictId(cityView.getSelectDirId());
            dropDatasBean.setStreetIds(cityView.getSelectAreasList());
        }
        if (priceView != null) {
            // Index 0 holds the minimum and index 1 the maximum; each bound is set only when
            // non-empty, so a range can be open on one side.
            String[] unitp = priceView.getTotalPrice();
            if (!StringUtil.isStringEmpty(unitp[1])) dropDatasBean.setMaxUnitPrice(unitp[1]);
            if (!StringUtil.isStringEmpty(unitp[0])) dropDatasBean.setMinUnitPrice(unitp[0]);

        }
        if (typeView != null) dropDatasBean.setProperty(typeView.getSelect());
        if (moreView != null) {
            dropDatasBean.setArea(moreView.getarea());

            dropDatasBean.setStatus(moreView.getstatu());

            ArrayList<String> ar = new ArrayList<>();
            // With no choice from getLy, agents becomes the list "1", "2"; otherwise it holds only
            // the chosen value.
            if (StringUtil.isStringEmpty(moreView.getLy())) {
                ar.add("1");
                ar.add("2");
            }
            else ar.add(moreView.getLy());
            dropDatasBean.setAgents(ar);


        }
        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        pageModel.requestMoreData( iPageView.getAdapterSize(), iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
                iPageView.getDatas(sucess, list, page,complete);

            }
        });

    }

    @Override
        public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new BusinessHSContract.IBusinessHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean complete) {
                iPageView.getDatas(sucess, list, page, complete);
            }
        });
    }

}
