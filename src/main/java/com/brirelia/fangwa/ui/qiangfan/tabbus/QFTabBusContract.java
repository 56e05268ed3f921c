/*
 * Declares the interfaces that connect the business-house list screen's view, presenter and model:
 * the presenter asks the model for page 1 or for the next page, and the model reports back through
 * a callback that ends in the view's getDatas.
 */
package com.brirelia.fangwa.ui.qiangfan.tabbus;

import com.brirelia.fangwa.bean.BusinessHouseBean;
import com.brirelia.fangwa.bean.dropmenu.BusDropDatasBean;
import com.brirelia.fangwa.ui.business.BusinessHSContract;
import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

import java.util.ArrayList;

public class QFTabBusContract {
    /**
     * The model must call the callback on failure as well (with isSuccess false), because the view
     * only updates its refresh and load-more state from that callback.
     */
    public interface IBusinessHSMode {
        //data是网络请求的参数
        //callback 网络请求的回掉，你需要处理回掉
        //这里要注意 当你网络失败的时候，callback要传给isSuccess=false
        //注意刷新，加载更多的提示也需要从Presenter层的接口回调到View层去执行
        void requestMoreData(int currentSize, BusDropDatasBean data, BusinessHSContract.IBusinessHSCallBack callback);
        void requestResult(BusDropDatasBean data, BusinessHSContract.IBusinessHSCallBack callback);
    }
    public interface IInitMenuCallBack {
        void onResult(ArrayList<String> datas);
    }
    public interface IBusinessHSCallBack {
        //sucess 是否成功
        //list 请求成功后的数据
        //page 当前的页号
        //isLastPage 是否是最后一页(没有更多数据了就赋值true)
        void onResult(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage);
    }
    /**
     * Implemented by the fragment, which owns the adapter and the refresh indicator that these
     * callbacks update.
     */
    public interface IBusinessHSView extends IBaseView {
        //请求结束后，会将数据回掉到该方法中
        void getDatas(boolean sucess, ArrayList<BusinessHouseBean> list, int page, boolean isLastPage);
        //获取到Adapter的size值
        //加载更多时用它判断是否已经是最后一页
        int getAdapterSize();

        //在Fragment里面，你需要拟定好表单请求参数，将其返回
        BusDropDatasBean getReqData();

        @Override
        void onBack();

        void onFailed(int code, String msg);
    }
    public interface IBusinessHSPresenter {
        void requestData();//这个方法在刷新的时候触发
        void requestMoreData();//这个方法在加载更多的时候时候触发
    }
}
