/*
 * Groups the view, presenter, model and callback interfaces of the key-edit page. A request bean
 * goes from the presenter to the model. The model reports back through IPageResultCallBack, and
 * the presenter hands plain and sub results to the view's two onSu overloads.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit;

import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

public class KeyEditContract {
    interface IPagePresenter {
        void requestData(KeyEditReqBean signReqBean);
    }
    interface IPageView extends IBaseView {
        @Override
        void onBack();
        void onSu(BaseBeanSub baseBean);
        void onSu(BaseBeanSub.Sub baseBean);
        void onFailed(int code, String msg);
    }
    interface IPageResultCallBack {
        void onResult(BaseBeanSub result);
        void onResultSub(BaseBeanSub.Sub sub);
        void onFailed(int code, String msg);
    }

    interface IPageMode {
        void requestResult(KeyEditReqBean signReqBean,IPageResultCallBack cllback);
    }
}
