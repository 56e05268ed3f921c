/*
 * Loads the current user's new-house entries page by page and passes each outcome to the callback.
 * The page field tracks the last successful page. A refresh sets it back to 1, and a load-more
 * asks for page + 1, advancing page only when the request succeeds.
 */
package com.brirelia.fangwa.ui.taHs.tabnew;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.NewHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.NewHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class TabNewMode extends BaseMode implements TabNewContract.IOldHSMode {
    boolean sucee;
    /**
     * The last successfully loaded page; starts at 1.
     */
    int page = 1;
    int limit = 30;//默认值
    public TabNewMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestMoreData(int listSize, final TabNewContract.IOldHSCallBack cllback) {
        NewHouseReqBean reqBean = new NewHouseReqBean();
        // Asks for the page after the last good one, leaving page unchanged until success.
        reqBean.setPage(page + 1);
        reqBean.setLimit(limit);
        reqBean.setUserId(MyApp.getIns().getUserId_2());
        NetUtil.getInstance().usernewHouseQueryRec(getBaseFragment(), reqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean data) {
                page++;
                // Last-page check: with 30 per page and a total of 45, the first load gives 30.
                // The next gives 30+15=45>=45, so the reply is marked last and page becomes 2.
                int ss=listSize+data.getData().getItems().size();
                cllback.onResult(true, data.getData().getItems(),page,ss>=data.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page+1 while page stays the same. The view then treats it as a failed
                // later page, and a retry requests that same page.
                cllback.onResult(false, null,page+1,false);
            }
        });
    }
    @Override
    public void requestResult(final TabNewContract.IOldHSCallBack cllback) {
        NewHouseReqBean reqBean = new NewHouseReqBean();
        reqBean.setPage(1);
        reqBean.setUserId(MyApp.getIns().getUserId_2());
        reqBean.setLimit(limit);
        NetUtil.getInstance().usernewHouseQueryRec(getBaseFragment(), reqBean, new BaseObserver<NewHouseResultBean>() {
            @Override
            public void onHandleSuccess(NewHouseResultBean data) {
                int ss= data.getData().getItems().size();
                // Resets paging so the next load-more asks for page 2.
                page=1;
                cllback.onResult(true, data.getData().getItems(),page,ss>=data.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Page 1 sends the failure through the view's replace path with null items.
                cllback.onResult(false, null,1,false);
            }
        });
    }

}
