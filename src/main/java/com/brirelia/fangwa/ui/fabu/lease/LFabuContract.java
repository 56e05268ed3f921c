/*
 * Declares the contracts that tie the lease publishing screen, its presenter and its model
 * together: the view supplies the photo paths and the request bean, the presenter drives the
 * model, and the model reports back through IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.fabu.lease;

import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class LFabuContract {
    interface IPageView extends IBaseView {

        /**
         * 点击退出按钮
         */
        @Override
        void onBack();

        ArrayList<String> getListFile();

        AddHouserentReqBean getRqBean();

        void onSu();

        void onFailed(int code, String msg);
    }

    interface IPagePresenter {
        void requestData();
    }

    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);

        void onFailed(int code, String msg);
    }

    interface IPageMode {
        /**
         * In LFabuMode both methods first resolve the paths in ff into photo references and only
         * then send the bean.
         */
        void requestResult(ArrayList<String> ff, AddHouserentReqBean newHouseReqBean, IPageResultCallBack cllback);

        void requestResultWt(ArrayList<String> ff, AddHouserentReqBean newHouseReqBean, IPageResultCallBack cllback);
    }
}
