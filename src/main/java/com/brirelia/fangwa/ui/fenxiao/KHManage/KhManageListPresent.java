/*
 * Connects the customer list view to its model. It builds the filter bean from the search text and
 * the three tab views, and forwards each query result straight back to the view. The model is
 * created from the view's fragment. Filters are re-read from the view on every request, so the
 * current tab selections always apply.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.utils.LogUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KhManageListPresent implements KhManageListContract.IKHHSPresenter {
    KhManageListContract.IKhHSView iPageView;
    KhManageListContract.IKhHSMode pageModel;
    Context mContext;
    public KhManageListPresent(KhManageListContract.IKhHSView v) {
        this.iPageView = v;
        this.pageModel=new KhManageListMode(v.getThisFragment());
    }
    /**
     * Only logs the value. Nothing else here reads it.
     */
    public void setCode(String type) {
        LogUtil.error("setCode:"+type);
    }
    /**
     * matches() requires the whole string to be digits. Example: "13800" matches but "Li3" does
     * not. The empty string also matches, since the pattern allows zero digits.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
    /**
     * getHouseId and getStage read the same getSelect of whichever tab view they are given.
     * Callers pick the tab.
     */
    public String getHouseId(KhTabTypeView tabTypeView) {
        return tabTypeView.getSelect();
    }
    public String getStage(KhTabTypeView tabTypeView) {
        return tabTypeView.getSelect();
    }
    public String getStart(TabDateView tabDateView) {
        return tabDateView.getDataStart();
    }
    public String getEnd(TabDateView tabDateView) {
        return tabDateView.getDataEnd();
    }

    @Override
    public KhDropDatasBean getDataFromView(String searchText, KhTabTypeView tabTypeView, KhTabTypeView tabMoreView, TabDateView tabDateView) {
        KhDropDatasBean dropDatasBean = new KhDropDatasBean();
        // The pick flags are set before either selection is read below.
        if (tabMoreView != null) {
            tabMoreView.setPickId(false);
        }
        if (tabTypeView != null) {
            tabTypeView.setPickId(true);
        }
        // The keyword is always sent. The text additionally goes to mobile when all digits,
        // otherwise to name, so an empty search sets an empty mobile.
        dropDatasBean.setKeyword(searchText);
        if(isNumeric(searchText)){
            dropDatasBean.setMobile(searchText);
        }
        else{
            dropDatasBean.setName(searchText);
        }
        // Each tab may be null before the menu is built, and its filter is then left unset.
        if (tabTypeView != null) {
            dropDatasBean.setHouseId(tabTypeView.getSelect());
        }
        if (tabMoreView != null) {
            dropDatasBean.setStage(tabMoreView.getSelect());
        }
        if (tabDateView != null) {
            dropDatasBean.setStartTime(tabDateView.getDataStart());
            dropDatasBean.setEndTime(tabDateView.getDataEnd());
        }
        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // Passes the current row count so the model can tell when the server total has been
        // reached.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(), new KhManageListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean complete) {
                iPageView.getDatas(sucess,list,page,complete);
            }
        });
    }

    @Override
    public void requestData() {
        pageModel.requestResult(iPageView.getReqData(), new KhManageListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean complete) {
                iPageView.getDatas(sucess,list,page,complete);
            }
        });
    }

}
