/*
 * Declares the roles of a paged customer list screen: the presenter builds a KhDropDatasBean
 * filter from the title, project id and drop-down views, the model pages results with it, and
 * IKhHSCallBack carries each result back to the view's getDatas.
 */
package com.brirelia.fangwa.ui.fenxiao.myzjkh;

import com.brirelia.fangwa.bean.KhHouseBean;
import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;
import com.brirelia.fangwa.ui.commom.dropmenu.TabDateView;
import com.brirelia.fangwa.ui.fenxiao.dropmenu.KhTabTypeView;

import java.util.ArrayList;

public class MyZjKhManageListContract {
    public interface IKhHSView extends IBaseView {
        KhDropDatasBean getReqData();//获取筛选条件

        /**
         * page is the page the result belongs to, and lastPage tells the view whether more may be
         * requested.
         */
        void getDatas(boolean sucess, ArrayList<KhHouseBean> datas, int page,boolean lastPage);//获取请求结果数据

        int getAdapterSize();//获取当前adapter中数据条数

        String getSearchText();

        void onBack();
    }

    public interface IKHHSPresenter {
        void requestMoreData();

        void requestData();

        /**
         * 从页面获取请求数据
         * title  名称号码搜索
         * typeview  楼盘view
         * moreview   更多al  view
         */
        KhDropDatasBean getDataFromView(String titlle, String xmid, KhTabTypeView typeview, KhTabTypeView moreview, TabDateView tabDateView);
    }

    public interface IKhHSMode {
        /**
         * size is the count already shown, so the model can judge whether the list is complete.
         */
        void requestMoreData(int size, KhDropDatasBean req,IKhHSCallBack callBack);//拉取新数据

        void requestResult(KhDropDatasBean req,IKhHSCallBack callBack);    //拉取最新数据
    }

    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> list);
    }

    public interface IKhHSCallBack {
        void onResult(boolean sucess, ArrayList<KhHouseBean> datas, int page,boolean lastPage);//返回数据结果页面回调
    }
}
