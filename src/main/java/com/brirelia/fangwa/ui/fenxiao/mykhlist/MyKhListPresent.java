/*
 * Connects the customer list screen to MyKhListMode: it builds the filter from the search text and
 * the drop-down views, and routes both the first-page and the load-more requests back to the
 * view's getDatas. The filter and the adapter size are read from the view when each request
 * starts.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKhTabTypeView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyKhListPresent implements MyKhListContract.IKHHSPresenter {
    Context mContext;
    MyKhListContract.IKhHSView iPageView;
    MyKhListContract.IKhHSMode pageModel;

    /**
     * getHouseId and getStage both return the selected value of the tab view they are given; only
     * the view passed in decides which filter it is.
     */
    public String getHouseId(MyKhTabTypeView typeView) {
        return typeView.getSelect();
    }

    public String getStage(MyKhTabTypeView moreView) {
        return moreView.getSelect();
    }
    public String getStart(TabDateView tabDateView){
       return tabDateView.getDataStart();
    }
    public String getEnd(TabDateView tabDateView){
        return tabDateView.getDataEnd();
    }
    public MyKhListPresent(MyKhListContract.IKhHSView view){
        this.iPageView=view;
       pageModel=new MyKhListMode(view.getThisFragment());
    }

    /**
     * Returns true when str is made only of digits; the pattern also matches the empty string, so
     * an empty title counts as numeric.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    @Override
    public KhDropDatasBean getDataFromView(String title, MyKhTabTypeView typeView, MyKhTabTypeView moreView, TabDateView tabDateView) {
        KhDropDatasBean dropDatasBean = new KhDropDatasBean();
        moreView.setPickId(false);
        typeView.setPickId(true);
        dropDatasBean.setKeyword(title);
        // The title always goes into keyword and, in addition, into mobile when it is all digits
        // ("13800") or into name otherwise ("abc").
        if (isNumeric(title)){
            dropDatasBean.setMobile(title);
        }else {
            dropDatasBean.setName(title);
        }
        if (typeView != null) {
            dropDatasBean.setHouseId(typeView.getSelect());
        }
        if (moreView != null) {
            dropDatasBean.setStage(moreView.getSelect());
        }
        if (tabDateView != null) {
            dropDatasBean.setStartTime(tabDateView.getDataStart());
            dropDatasBean.setEndTime(tabDateView.getDataEnd());
        }
        return dropDatasBean;
    }


    @Override
    public void requestMoreData() {
        // The adapter size lets the model decide whether the new page completes the list.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new MyKhListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page,boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });

    }

    @Override
    public void requestData() {
        // Starts over from page 1 with the view's current filter.
        pageModel.requestResult(iPageView.getReqData(), new MyKhListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page,boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });

    }
}
