/*
 * Interfaces for the audit list: the presenter asks the model for a page, the model reports back
 * through IAuditCallBack, and the view gets those same four values in getDatas.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.audit;

import com.brirelia.fangwa.bean.AuditHsBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class AuditContract {
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface IAuditCallBack {
        void onResult(boolean sucess,ArrayList<AuditHsBean> list, int page, boolean lastPage);
    }

    public interface IAuditPresenter {
        void requestData();
        void requestMoreData();
    }

    public interface IAuditView extends IBaseView {
          void getDatas(boolean sucess,ArrayList<AuditHsBean> list, int page, boolean lastPage);
        int getAdapterSize();

        @Override
        void onBack();
    }

    public interface IAuditMode {
        void requestResult(String keys, IAuditCallBack callBack);
        /**
         * s is how many items the view already holds; the model adds the new page's count to it to
         * decide lastPage.
         */
        void requestMoreData( int s,String keys, IAuditCallBack callBack);

       }


}
