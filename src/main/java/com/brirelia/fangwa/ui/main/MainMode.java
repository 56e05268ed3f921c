/*
 * Fetches the main list through NetUtil.indexQuery for the user's province and city, 30 items per
 * request, and reports each page to a callback. The page field is shared by both requests.
 * requestResult loads page 1 and resets page. requestMoreData asks for page + 1 and advances page
 * only on success, so a failed load-more asks for the same page again.
 */
package com.brirelia.fangwa.ui.main;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.IndexReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MainMode extends BaseMode implements MainContract.IMainMode {
    public MainMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Last page loaded successfully; starts at 1.
     */
    int page = 1;
    int limit=30;
    boolean sucee;

    /**
     * size is the count already shown. lastPage is true once size plus this page's items reaches
     * the server total: 30 shown plus 20 returned against a total of 50 gives 50 >= 50.
     */
    public void requestMoreData(final int size, final MainContract.IMainResultCallBack cllback) {
        IndexReqBean newHouseReqBean=new IndexReqBean();
        newHouseReqBean.setProvinceId(UserCenter.getOurInstance().getProvinceId());
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        newHouseReqBean.setPage(page+1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().indexQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean resultBean) {
                // Advanced only after the server answered, so the callback reports the page that
                // was just loaded.
                page++;
                int total=size+resultBean.getData().getItems().size();

                cllback.onResult(true, resultBean.getData().getItems(), resultBean.getData().getBanners(), page, total>= resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The requested page is reported, so the caller treats it as a load-more failure.
                cllback.onResult(false,null,null, page+1,false);

            }
        });
    }

    public void requestResult(final MainContract.IMainResultCallBack cllback) {
        IndexReqBean newHouseReqBean=new IndexReqBean();
        newHouseReqBean.setProvinceId(UserCenter.getOurInstance().getProvinceId());
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().indexQuery(getBaseFragment(), newHouseReqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean resultBean) {
                // A fresh first page restarts paging, so the next load-more requests page 2.
                page=1;
                int total=resultBean.getData().getItems().size();
                cllback.onResult(true, resultBean.getData().getItems(), resultBean.getData().getBanners(), page,total>= resultBean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reset even on failure, so a later load-more starts after page 1.
                page=1;
                cllback.onResult(false,null,null, page,false);

            }
        });

    }
}
