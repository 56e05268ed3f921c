/*
 * Groups the view, model, presenter and callback interfaces of the modified-house detail screen.
 * Its results pair an audit detail with an LO detail plus paging state.
 */
package com.brirelia.fangwa.ui.localhsmanage.modifyhs.detail;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.net.RequstBean.AuditModifyHouseDetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class ModifyDetailContract {
    interface IPageView extends IBaseView{
        /**
         * Takes the same arguments as IPageResultCallBack.onResult, so a presenter can forward a
         * result unchanged.
         */
        void getDatas(boolean sucess, AuditModifyHouseDetailResultBean auditResult, LODetailResultBean loDetailResultBean, int page, boolean lastPage);
        @Override
        void onBack();
    }
    interface IPageMode{
        /**
         * size is the count of items already shown, as in the list screen's model.
         */
        void  requestMoreData(int size,IPageResultCallBack callBack);
        void  requestResult(IPageResultCallBack callBack);
        void setData(ModifyHsBean data);
    }
    interface IPagePresenter{
        void  requestMoreData();
        void  requestData();
        void setData(ModifyHsBean data);
    }
    interface IPageResultCallBack{
        void onResult(boolean sucess, AuditModifyHouseDetailResultBean auditResult, LODetailResultBean loDetailResultBean, int page, boolean lastPage);
    }
}
