/*
 * Presenter between the manage-list view and ZJManageListMode. It builds the filter bean from the
 * search text and the three filter views. It forwards both refresh and load-more results,
 * unchanged, to the view's getDatas. Each time a request starts, the view supplies the filter
 * through getReqData and, for load-more, its adapter size. The page counter lives in the model.
 */
package com.brirelia.fangwa.ui.fenxiao.zjlistmanage;

import android.content.Context;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;
import com.brirelia.fangwa.utils.LogUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 管理页面的P
 */
public class ZJManageListPresent implements ZJManageListContract.IKHHSPresenter {
    ZJManageListContract.IKhHSMode pageModel;
    ZJManageListContract.IKhHSView iPageView;
    Context mContext;
    String code;
    public void setCode(String code) {
        LogUtil.error("setCode:"+code);
        this.code = code;
    }

    public String getHouseId(KhTabTypeView typeView) {
        return typeView.getSelect();
    }


    public String getStage(KhTabTypeView moreView) {
        return moreView.getSelect();
    }

    public String getStart(TabDateView tabDateView) {
        return  tabDateView.getDataStart();
    }

    public String getEnd(TabDateView tabDateView) {
        return  tabDateView.getDataEnd();
    }

    public ZJManageListPresent(ZJManageListContract.IKhHSView v) {
        iPageView = v;
        pageModel = new ZJManageListMode(v.getThisFragment());
    }

    /**
     * 判断是否为数字。
     * @param str
     * @return
     */
    public boolean isNumeric(String str){
        // The pattern allows zero digits, so an empty string counts as numeric, and "13800"
        // matches while "13a" does not.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(!isNum.matches() ){
            return false;
        }
        return true;
    }


    @Override
    public KhDropDatasBean getDataFromView(String title, KhTabTypeView typeView,KhTabTypeView moreView,TabDateView tabDateView) {
        KhDropDatasBean dropDatasBean = new KhDropDatasBean();
        moreView.setPickId(false);
        typeView.setPickId(true);
        // The whole title always goes into keyword. An all-digit title is also copied to mobile,
        // and any other title to name; for example, "13800" fills mobile and "Li" fills name. An
        // empty title goes to mobile because of the pattern above.
        dropDatasBean.setKeyword(title);
        if (isNumeric(title)) dropDatasBean.setMobile(title);
        else dropDatasBean.setName(title);
        // The house id comes from the type view's selection and the stage from the more view's
        // selection; the date view supplies the start and end of the range.
        if (typeView!=null)dropDatasBean.setHouseId(typeView.getSelect());
        if (moreView!=null){
            dropDatasBean.setStage(moreView.getSelect());
        }
        if (tabDateView!=null){
            dropDatasBean.setStartTime(tabDateView.getDataStart());
            dropDatasBean.setEndTime(tabDateView.getDataEnd());
        }
        return dropDatasBean;
    }


    @Override
    public void requestMoreData() {
        // The current adapter size goes to the model, which adds the new page's count to it to
        // decide whether the list has reached the server's total.
        pageModel.requestMoreData(iPageView.getAdapterSize(), iPageView.getReqData(), new ZJManageListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage, int total) {
                iPageView.getDatas(sucess, list, page, lastPage, total);
            }
        });

    }

    @Override
    public void requestData() {
        // Refresh from page 1 using the view's current filter; the result reaches the view through
        // the same getDatas entry point as load-more.
        pageModel.requestResult(iPageView.getReqData(), new ZJManageListContract.IKhHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage, int total) {
                iPageView.getDatas(sucess, list, page, lastPage, total);
            }
        });

    }
}
