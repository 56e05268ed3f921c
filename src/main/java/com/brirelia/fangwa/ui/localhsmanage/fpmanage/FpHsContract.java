/*
 * Groups the interfaces for a paged list page. The presenter reads search text and drop-down
 * filters from the view. The mode loads either the first page or a numbered page, and results come
 * back through ILeaseHSCallBack with the same fields that the view's getDatas takes.
 */
package com.brirelia.fangwa.ui.localhsmanage.fpmanage;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.bean.dropmenu.AuditDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.localhsmanage.fpmanage.dropmenu.FpHsTabTypeView;

import java.util.ArrayList;

public class FpHsContract {
    
    
    public interface ILeaseHSView extends IBaseView {

        void getDatas(boolean isSuccess, ArrayList<FpManageHsBean> list, int count, boolean more);
        //获取输入框内容
        String getSearchText();
        //获取下拉框类型、状态
        AuditDropDatasBean getReqData();
        void onBack();

        int getAdapterSize();
    }

    public interface ILeaseHSPresenter {
        void requestData();

        void requestMoreData();

        /**
         * Builds the request filter from a search string and two tab views.
         */
        AuditDropDatasBean getDataFromView(String s, FpHsTabTypeView fpHsTabTypeView1,FpHsTabTypeView fpHsTabTypeView2);
    }

    public interface ILeaseHSCallBack {
        void onResult(boolean isSuccess, ArrayList<FpManageHsBean> list, int count, boolean more);
    }

    public interface ILeaseHSMode {
        void requestResult(AuditDropDatasBean reqData, ILeaseHSCallBack callback);

        void requestMoreData(int page, AuditDropDatasBean reqData, ILeaseHSCallBack callback);
    }

    public interface  IInitMenuCallBack {
        void onResult( ArrayList<String> list);
    }
}
