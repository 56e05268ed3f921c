/*
 * Connects the listing fragment to LeaseHSMode. It reads the request filters and the loaded-item
 * count from the view, calls the model, and forwards each result unchanged to the view's getDatas.
 * getDataFromView turns the current search text and the four tab views into a LeaseDropDatasBean,
 * and the fragment calls it through getReqData whenever a query is built.
 */
package com.brirelia.fangwa.ui.leasehourse;

import android.content.Context;

import com.brirelia.fangwa.bean.LeaseHouseBean;
import com.brirelia.fangwa.bean.dropmenu.LeaseDropDatasBean;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabCityView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabMoreView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabPriceView;
import com.brirelia.fangwa.ui.leasehourse.dropmenu.LeaseHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class LeaseHSPresent implements LeaseHSContract.ILeaseHSPresenter {
    LeaseHSContract.ILeaseHSView iPageView;
    LeaseHSContract.ILeaseHSMode pageModel;
    Context mContext;

    public LeaseHSPresent(LeaseHSContract.ILeaseHSView v) {
        iPageView = v;
        // The model is bound to the view's fragment, which it passes to each network call.
        pageModel = new LeaseHSMode(v.getThisFragment());
    }

    @Override
    public LeaseDropDatasBean getDataFromView(String searchText, LeaseHsTabCityView tabCityView,
                                        LeaseHsTabPriceView tabPriceView, LeaseHsTabTypeView tabTypeView, LeaseHsTabMoreView tabMoreView) {
        LeaseDropDatasBean dropDatasBean = new LeaseDropDatasBean();
        dropDatasBean.setTitle(searchText);
        if (tabCityView != null) {
            // A blank district selection leaves the bean's default district, while the street ids
            // are copied as returned.
            if (!StringUtil.isStringEmpty(tabCityView.getSelectDirId())) {
                dropDatasBean.setDistrictId(tabCityView.getSelectDirId());
            }
            dropDatasBean.setStreetIds(tabCityView.getSelectAreasList());
        }
        if (tabPriceView != null) {
            // Index 0 is the minimum and index 1 the maximum price. Each is set only when
            // non-empty, so a range with only a minimum keeps the default maximum.
            String[] unitp = tabPriceView.getTotalPrice();
            if (!StringUtil.isStringEmpty(unitp[1])) {
                dropDatasBean.setMaxPrice(unitp[1]);
            }
            if (!StringUtil.isStringEmpty(unitp[0])) {
                dropDatasBean.setMinPrice(unitp[0]);
            }
        }
        if (tabTypeView != null) {   //如果尚未加载就用默认值
            dropDatasBean.setRoom(tabTypeView.getSelect());
        }
        if (tabMoreView != null) {
            // setAgents takes selection list 2, setWays list 1 and setEcorations list 3.
            dropDatasBean.setAgents(tabMoreView.getSelectList2());
            dropDatasBean.setWays(tabMoreView.getSelectList1());
            dropDatasBean.setEcorations(tabMoreView.getSelectList3());
        }
        return dropDatasBean;
    }


    @Override
    public void requestMoreData() {
        // The item count is read before the request, so it excludes the page being fetched.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new LeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LeaseHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
