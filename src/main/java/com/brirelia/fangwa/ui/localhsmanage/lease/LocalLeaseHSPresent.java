/*
 * Turns the drop-down filter views into a LocalLeaseDropDatasBean and relays first-page and
 * next-page requests to LocalLeaseHSMode, whose callbacks are forwarded unchanged to the view's
 * getDatas. The model is built in the constructor from the view's fragment. For each request the
 * view supplies the filter bean through getReqData and, for load-more, its current adapter size.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease;

import android.content.Context;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.bean.dropmenu.LocalLeaseDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabCityView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabMoreView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabPriceView;
import com.brirelia.fangwa.ui.localhsmanage.lease.dropmenu.LocalLeaseHsTabTypeView;
import com.brirelia.fangwa.utils.StringUtil;

import java.util.ArrayList;

/**
 * 租房列表 页面交互类
 */
public class LocalLeaseHSPresent implements LocalLeaseHSContract.ILeaseHSPresenter {
    Context mContext;
    LocalLeaseHSContract.ILeaseHSView iPageView;
    LocalLeaseHSContract.ILeaseHSMode pageModel;

    /**
     * The model is created here with the view's fragment, so the view must already return its
     * fragment when the presenter is constructed.
     */
    public LocalLeaseHSPresent(LocalLeaseHSContract.ILeaseHSView v) {
        this.iPageView = v;
        this.pageModel = new LocalLeaseHSMode(iPageView.getThisFragment());
    }


    //获取筛选结果
    @Override
    public LocalLeaseDropDatasBean getDataFromView(ArrayList<String> stages, String title, LocalLeaseHsTabCityView cityView, LocalLeaseHsTabPriceView priceView, LocalLeaseHsTabTypeView typeView, LocalLeaseHsTabMoreView localLeaseHsTabMoreView) {
        // A filter is copied only when its view is non-null and, for most fields, its value is
        // non-empty, so unset filters stay at the bean's defaults.
        LocalLeaseDropDatasBean dropDatasBean = new LocalLeaseDropDatasBean();
        dropDatasBean.setTitle(title);//标题筛选
        if (cityView!=null){
            dropDatasBean.setCityId(cityView.getCityId());//城市ID
            if (!StringUtil.isStringEmpty(cityView.getSelectDirId())){
                dropDatasBean.setDistrictId(cityView.getSelectDirId());//选中的区ID String
            }
            if (cityView.getSelectAreasList() !=null && cityView.getSelectAreasList().size()>0){

                dropDatasBean.setStreetIds(cityView.getSelectAreasList());//选中的板块 ID list
            }
        }
        if (priceView != null ){//存在价格选择
            // Index 0 holds the minimum and index 1 the maximum rent; the array must have at least
            // two entries.
            String unitp[] = priceView.getTotalPrice();//获取总价
            if (!StringUtil.isStringEmpty(unitp[1])){
                dropDatasBean.setMaxRentPrice(unitp[1]);
            }
            if (!StringUtil.isStringEmpty(unitp[0])){
                dropDatasBean.setMinRentPrice(unitp[0]);
            }

        }
        if (typeView != null && !StringUtil.isStringEmpty(typeView.getSelect())){
            dropDatasBean.setType(typeView.getSelect());//物业类型
        }

        // The title is stored both as title and as name, and the model sends only name to the
        // server.
        dropDatasBean.setName(title);
        if (localLeaseHsTabMoreView != null){
            // Room, hall, toilet, balcony, decoration list and user request are copied without
            // null checks, unlike floors, area and phone below.
            dropDatasBean.setBalcony(localLeaseHsTabMoreView.getBlcony());
            dropDatasBean.setHall(localLeaseHsTabMoreView.getHall());
            dropDatasBean.setRoom(localLeaseHsTabMoreView.getRoom());
            dropDatasBean.setToilet(localLeaseHsTabMoreView.getToilet());
            dropDatasBean.setEcorations(localLeaseHsTabMoreView.getSelectList5());
            if (localLeaseHsTabMoreView.getMixFloor() != null){
                dropDatasBean.setMinFloor(localLeaseHsTabMoreView.getMixFloor());//楼层
            }
            if (localLeaseHsTabMoreView.getMaxFloor() != null){
                dropDatasBean.setMaxFloor(localLeaseHsTabMoreView.getMaxFloor());
            }
            dropDatasBean.setUserRequest(localLeaseHsTabMoreView.getUserRequest());
            if (localLeaseHsTabMoreView.getArea() != null){

                // The area array is read as minimum at index 0 and maximum at index 1.
                dropDatasBean.setMinBuildingArea(localLeaseHsTabMoreView.getArea() [0] );
                dropDatasBean.setMaxBuildingArea(localLeaseHsTabMoreView.getArea() [1]);
            }
            if (localLeaseHsTabMoreView.getPhone()!=null){
                dropDatasBean.setCompanyHouseContactRequest(localLeaseHsTabMoreView.getPhone());
            }
        }
        // catalog() decides the catalog list: "2" alone when true, otherwise "0" and "1".
        if (iPageView.catalog()) {//房源类型
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("2");
            dropDatasBean.setCatalogs(arrayList);
        }else {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("0");
            arrayList.add("1");
            dropDatasBean.setCatalogs(arrayList);
        }
        // Stages are passed through as given, even when null or empty.
        dropDatasBean.setStages(stages);

        return dropDatasBean;
    }

    //请求下一页数据
    @Override
    public void requestMoreData(int type) {
        // The adapter size lets the model decide the last page from items already shown plus the
        // new ones.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new LocalLeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        },type);

    }

    //请求第一页数据
    @Override
    public void requestData(int type) {
        // No size is passed, because the first-page result is judged by its own item count.
        pageModel.requestResult(iPageView.getReqData(), new LocalLeaseHSContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<LocalOldHourseBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess, list, page, lastPage);
            }
        },type);

    }



}
