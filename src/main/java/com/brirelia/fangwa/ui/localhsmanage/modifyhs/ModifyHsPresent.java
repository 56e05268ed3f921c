/*
 * Presenter between the modified-house list view and ModifyHsMode. It reads the current filter and
 * item count from the view and hands them to the model. Each callback result then goes straight to
 * the view's getDatas unchanged.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs;

import android.content.Context;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.localhsmanage.modifyhs.dropmenu.ModifyHsTabTypeView;

import java.util.ArrayList;

public class ModifyHsPresent implements ModifyHsContract.ILeaseHSPresenter {
    ModifyHsContract.ILeaseHSMode  pageModel;
    ModifyHsContract.ILeaseHSView  iPageView;
    Context mContext;

    public ModifyHsPresent(ModifyHsContract.ILeaseHSView page) {
        iPageView=page;
        pageModel=new ModifyHsMode(page.getThisFragment());
    }

    /**
     * The keyword comes from title. Company id and stage are copied only when their tab views
     * exist; otherwise they stay unset on the new bean.
     */
    @Override
    public AuditDropDatasBean getDataFromView(String title, ModifyHsTabTypeView cityView, ModifyHsTabTypeView typeView) {
        AuditDropDatasBean dropDatasBean=new AuditDropDatasBean();
        dropDatasBean.setKeyword(title);
        if (cityView!=null){
            dropDatasBean.setCompanyId(cityView.getSelect());
        }
        if (typeView!=null){
            dropDatasBean.setStage(typeView.getSelect());
        }
        return dropDatasBean;
    }

    @Override
    public void requestMoreData() {
        // The adapter size lets the model tell when the appended items reach the server total.
        pageModel.requestMoreData(iPageView.getAdapterSize(),iPageView.getReqData(),new ModifyHsContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }

    @Override
    public void requestData() {
        // Starts over from page 1 with the view's current filter.
        pageModel.requestResult(iPageView.getReqData(),new ModifyHsContract.ILeaseHSCallBack() {
            @Override
            public void onResult(boolean sucess, ArrayList<ModifyHsBean> list, int page, boolean lastPage) {
                iPageView.getDatas(sucess,list,page,lastPage);
            }
        });
    }
}
