/*
 * Presenter for this list screen. It turns the search text and the selections of two KhTabTypeView
 * menus and a TabDateView date range into a KhDropDatasBean filter, and relays list requests to
 * the model. requestData and requestMoreData both read the current filter from the view through
 * getReqData and hand it to a MyZjKhManageListMode built from the view's fragment. Each result is
 * passed unchanged to the view's getDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.myzjkh;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.utils.LogUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyZjKhManageListPresent implements MyZjKhManageListContract.IKHHSPresenter {
    Context mContext;
    MyZjKhManageListContract.IKhHSView iPageView;
    MyZjKhManageListContract.IKhHSMode pageModel;

    /**
     * Only logs the given id; nothing is stored.
     */
    public void setCode(String userId) {
        LogUtil.error("setCode:" + userId);
    }

    /**
     * The model is built from the view's fragment, so the view must be able to return its fragment
     * when this presenter is constructed.
     */
    public MyZjKhManageListPresent(MyZjKhManageListContract.IKhHSView v) {
        iPageView = v;
        pageModel = new MyZjKhManageListMode(v.getThisFragment());
    }

    /**
     * Matches the whole string against zero or more ASCII digits: "123" gives true, "12a" gives
     * false, and the empty string gives true.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * These four helpers only forward to the given view's current selection or date bound;
     * getDataFromView reads the views directly instead.
     */
    public String getHouseId(KhTabTypeView typeView) {

        return typeView.getSelect();

    }

    public String getStage(KhTabTypeView moreView) {

        return moreView.getSelect();

    }

    public String getStart(TabDateView tabDateView) {
        return tabDateView.getDataStart();
    }

    public String getEnd(TabDateView tabDateView) {
        return tabDateView.getDataEnd();
    }

    @Override
    public KhDropDatasBean getDataFromView(String userId, String title, KhTabTypeView typeView, KhTabTypeView moreView, TabDateView tabDateView) {
        KhDropDatasBean dropDatasBean = new KhDropDatasBean();

        dropDatasBean.setUserId(userId);
        // Both menus have their pick-id flag set, false for the stage menu and true for the house
        // menu, before their selections are read below.
        moreView.setPickId(false);
        typeView.setPickId(true);
        // The raw title is kept as the keyword in every case, and exactly one of mobile or name is
        // also set from it; an empty title counts as numeric and goes to mobile.
        dropDatasBean.setKeyword(title);
        // an all-digit keyword is treated as a phone number, anything else as a name
        if (isNumeric(title)) {
            dropDatasBean.setMobile(title);
        } else {
            dropDatasBean.setName(title);
        }
        if (typeView != null) {
            dropDatasBean.setHouseId(typeView.getSelect());
        }
        if (moreView != null) {
            dropDatasBean.setStage(moreView.getSelect());
        }
        // Without a date view, start and end time stay unset in the bean.
        if (tabDateView != null) {
            dropDatasBean.setStartTime(tabDateView.getDataStart());
            dropDatasBean.setEndTime(tabDateView.getDataEnd());
        }


        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // Sends the adapter's current item count along with the request data, and forwards the
        // page number and last-page flag exactly as the model reports them.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(),
                new MyZjKhManageListContract.IKhHSCallBack() {
                    @Override
                    public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage) {
                        iPageView.getDatas(sucess, list, page, lastPage);
                    }
                });
    }

    @Override
    public void requestData() {
        // Unlike requestMoreData, no adapter size is sent here.
        pageModel.requestResult(iPageView.getReqData(), new MyZjKhManageListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        });
    }
}
