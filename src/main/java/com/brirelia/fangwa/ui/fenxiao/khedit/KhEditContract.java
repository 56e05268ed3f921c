/*
 * Declares the roles of an edit screen: the view supplies a request bean and a file list, the
 * presenter checks them and passes them to the model, and the model reports back through
 * IPageResultCallBack with either a BaseBeanSub result or an error code and message.
 */
package com.brirelia.fangwa.ui.fenxiao.khedit;

import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class KhEditContract {
    interface IPagePresenter{ //用于连接 Activity和Modle ，用于对业务进行操作
        void requestData(String propertyId);
    }
    interface IPageView extends IBaseView{ //实现XMl 视图
        void onFailed(int code,String msg);
        void onBack();
        void onSu();
        AddHouseReqBean getRqBean();
        ArrayList<String> getListFile();
    }
    interface IPageMode{
        void requestResult(ArrayList<String> ff,AddHouseReqBean reqBean, IPageResultCallBack callBack);
        void requestResultWt(ArrayList<String> ff,AddHouseReqBean reqBean, IPageResultCallBack callBack);
    }
    /**
     * Exactly one of the two methods is called for each request: onResult on success, onFailed
     * with a code and message otherwise.
     */
    interface IPageResultCallBack{
        void onResult(BaseBeanSub obj);
        void onFailed(int code,String msg);
    }
}
