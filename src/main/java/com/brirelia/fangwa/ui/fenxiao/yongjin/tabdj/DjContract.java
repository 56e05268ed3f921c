/*
 * Declares the contract for one commission list tab. The view asks the presenter to load, the
 * presenter forwards to the model, and the model answers once through IKhHSCallBack. That answer
 * carries header text, a success flag, the items, a page number and a last-page flag. The
 * presenter then hands the items to the view's getDatas and the text to showContent.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin.tabdj;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.fenxiao.myhkdropmennu.MyKhTabTypeView;

import java.util.ArrayList;

public class DjContract {

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> menus);
    }

    public interface IKHHSPresenter {
        void requestData();

        void requestMoreData();

        KhDropDatasBean getDataFromView(String mobile, MyKhTabTypeView tabTypeView);
    }

    public interface IKhHSMode {
        void requestResult(final KhDropDatasBean key, final IKhHSCallBack cllback);

        void requestMoreData(final int pager, KhDropDatasBean key, final IKhHSCallBack cllback);
    }

    public interface IKhHSCallBack {
        void onResult(String content, boolean sucess, ArrayList<KhHouseBean> list, int page, boolean lastPage);
    }

    public interface IKhHSView extends IBaseView {
        void showContent(String contents);

        String getSearchText();

        public void onBack();

        int getAdapterSize();

        void getDatas(boolean suc, ArrayList<KhHouseBean> list, int page, boolean complete);

        KhDropDatasBean getReqData();
    }
}
