/*
 * Declares the interfaces that tie the paged list's view, presenter and model together. In
 * IAuditCallBack, type carries the page number, where 1 means a fresh first page, and complete
 * tells the view that no more pages remain.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.fp;

import com.brirelia.fangwa.bean.FpManageHsBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class FPManageContract {
    public interface IAuditMode {
        void requestResult(String key,IAuditCallBack cllback);
        void requestMoreData(int size,String key,IAuditCallBack cllback);
    }
    public interface IAuditCallBack {
        void onResult(boolean sucess, ArrayList<FpManageHsBean> list, int type,boolean complete);
    }
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface IAuditPresenter {
        void requestData();
        void requestMoreData();
    }
    public interface IAuditView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<FpManageHsBean> list,int type,boolean complete);
        /**
         * Count of rows already shown; the model adds a new page's rows to it to judge whether the
         * total is reached.
         */
        int getAdapterSize();
        @Override
        void onBack();
    }
}
