/*
 * Connects the new-house list view to NewHSMode. It turns the four drop-down filter views and a
 * title into a DropDatasBean. It starts first-page or load-more requests with that bean, taken
 * from the view through getReqData, and passes every result back to the view's getDatas unchanged.
 */
package com.brirelia.fangwa.ui.newhourse;

import android.content.Context;

import com.brirelia.fangwa.bean.NewHouseBean;
import com.brirelia.fangwa.bean.dropmenu.DropDatasBean;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabCityView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabMoreView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabPriceView;
import com.brirelia.fangwa.ui.newhourse.dropmenu.NewHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

public class NewHSPresent implements NewHSContract.INewHSPresenter {

    NewHSContract.INewHSView iPageView;

    /**
     * Created in the constructor from the view's fragment, so the view must already be able to
     * return its fragment when the presenter is built.
     */
    NewHSContract.INewHSMode pageModel;
    Context mContext;

    public NewHSPresent(NewHSContract.INewHSView v) {
        this.iPageView = v;
        this.pageModel = new NewHSMode(v.getThisFragment());
    }


    /**
     * Any filter view may be null, and its fields are then left unset in the bean. Only the title
     * is always copied.
     */
    @Override
    public DropDatasBean getDataFromView(String title, NewHsTabCityView mechanism, NewHsTabPriceView mechanism1, NewHsTabTypeView mechanism2, NewHsTabMoreView mechanism3) {
        DropDatasBean dropDatasBean = new DropDatasBean();
        dropDatasBean.setTitle(title);

        if (mechanism != null) {
            // The district is set only when one was chosen, while the street list is passed on as
            // the city view returns it.
            if (!StringUtil.isStringEmpty(mechanism.getSelectDirId())) {
                dropDatasBean.setDistrictId(mechanism.getSelectDirId());
            }

            dropDatasBean.setStreetIds(mechanism.getSelectAreasList());

        }

        if (mechanism1 != null) {
            boolean isUnit = mechanism1.getIsUnit();
            // Index 0 holds the minimum and index 1 the maximum. isUnit decides whether the pair
            // fills the unit-price or the total-price fields, so only one kind of price filter is
            // ever set. Empty bounds are skipped, so a range given only as "up to X" sets just the
            // maximum.
            String[] totalPrice = mechanism1.getTotalPrice();

            if (isUnit) {
                if (!StringUtil.isStringEmpty(totalPrice[1])) {
                    dropDatasBean.setMaxUnitPrice(totalPrice[1]);
                }
                if (!StringUtil.isStringEmpty(totalPrice[0])) {
                    dropDatasBean.setMinUnitPrice(totalPrice[0]);
                }
            } else {
                if (!StringUtil.isStringEmpty(totalPrice[1])) {
                    dropDatasBean.setMaxTotalPrice(totalPrice[1]);
                }
                if (!StringUtil.isStringEmpty(totalPrice[0]))
                    dropDatasBean.setMinTotalPrice(totalPrice[0]);
            }

        }

        if (mechanism2 != null) {
            dropDatasBean.setRooms(mechanism2.getSelectList());
        }

        if (mechanism3 != null) {
            // The numbered lists of the "more" view map to fields as follows: 4 to specials, 2 to
            // areas, 3 to decorations and 1 to property types.
            dropDatasBean.setSpecials(mechanism3.getSelectList4());
            dropDatasBean.setAreas(mechanism3.getSelectList2());
            dropDatasBean.setEcorations(mechanism3.getSelectList3());
            dropDatasBean.setPropertys(mechanism3.getSelectList1());
        }
        return dropDatasBean;

    }

    @Override
    public void requestMoreData() {
        // The adapter size is passed so the mode can tell whether this page reaches the server's
        // total.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> dataBeans, int page, boolean isLast) {
                iPageView.getDatas(sucess, dataBeans, page, isLast);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new NewHSContract.INewHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<NewHouseBean> dataBeans, int page, boolean isLast) {
                iPageView.getDatas(sucess, dataBeans, page, isLast);
            }
        });
    }
}
