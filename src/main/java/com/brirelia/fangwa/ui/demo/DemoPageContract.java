/*
 * Groups the view, presenter, model and callback interfaces of one demo page: the presenter asks
 * the model for data, and the model answers through IPageResultCallBack with a string.
 */
package com.brirelia.fangwa.ui.demo;

import com.brirelia.fangwa.ui.commom.baseview.IBaseView;

/**
 * desc : mvp- 契约类
 */

public class DemoPageContract {
    interface IPageView extends IBaseView{
        void onBack();
    };

    /**
     * 定义Presenter 逻辑层 操作
     */
    interface IPagePresenter{
        void requestData();
    };

    /**
     * 定义M 数据层 操作
     */
    interface IPageMode {
        void requestResult(IPageResultCallBack iPageResultCallBack);
    };

    /**
     * 数据回调
     */
    interface IPageResultCallBack {
        void onResult(String result);
    };
}
