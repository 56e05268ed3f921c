/*
 * MVP interfaces for the key-audit list: the view exposes its row count and receives results in
 * getDatas, the presenter starts a first-page or next-page load, and the mode runs the request and
 * answers through IAuditCallBack.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.keymanage;

import com.brirelia.fangwa.bean.KeyManageHsBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class keyManageContract {
    public interface IAuditView extends IBaseView {
        int getAdapterSize();

        void onBack();

        void getDatas(boolean suc, ArrayList<KeyManageHsBean> list, int page, boolean complete);
    }

    public interface IAuditPresenter {
        void requestMoreData();

        void requestData();
    }


    public interface IAuditMode {
        void requestMoreData(int size, String key, IAuditCallBack iNewAuditCallBack);

        void requestResult(String key, IAuditCallBack iNewAuditCallBack);
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> menus);
    }

    /**
     * page is the page number the result belongs to, and lastPage true means no further load-more
     * is needed.
     */
    public interface IAuditCallBack {
        void onResult(boolean sucess, ArrayList<KeyManageHsBean> list, int page, boolean lastPage);
    }

}
