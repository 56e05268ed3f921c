/*
 * Interfaces for the modification-audit list. The view asks the presenter for the first or the
 * next page, and the presenter calls the model. The model reports back through IAuditCallBack with
 * a success flag, the items, the page number and whether the last page has been reached.
 */
package com.brirelia.fangwa.ui.localhsmanage.myaudit.hsmodify;

import com.brirelia.fangwa.bean.ModifyHsBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class HsModifyContract {

    public interface IAuditMode {
        void requestResult(String searchText, IAuditCallBack cllback);

        void requestMoreData(int size, String searchText, IAuditCallBack cllback);
    }

    public interface IAuditPresenter {
        void requestData();

        void requestMoreData();
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> menu);
    }

    public interface IAuditCallBack {
        void onResult(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend);
    }

    public interface IAuditView extends IBaseView {
        void getDatas(boolean sucess, ArrayList<ModifyHsBean> datas, int page, boolean loadend);

        int getAdapterSize();

        void onBack();
    }
}
