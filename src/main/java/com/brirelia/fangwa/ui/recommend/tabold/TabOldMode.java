/*
 * Fetches second-hand house listings through NetUtil for the user's city and district, 30 per
 * page. requestResult always asks for page 1 and resets the counter on success. requestMoreData
 * asks for page+1 and advances only on success, so a failed page is requested again next time.
 * Both report the last page once the loaded items reach the server's total.
 */
package com.brirelia.fangwa.ui.recommend.tabold;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.OldHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.OldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.oldhourse.OldHSContract;

public class TabOldMode extends BaseMode implements TabOldContract.IOldHSMode {

    public TabOldMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int size, OldHSContract.IOldHSCallBack cllback) {
        //新建状态post请求集合体用來完成网络请求
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        newHouseReqBean.setDistrictId(UserCenter.getOurInstance().getDisId());
        // page holds the last page loaded, so this asks for the one after it.
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setLimit(limit);

        NetUtil.getInstance().OldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean bean) {
                page += 1;
              // For example, with 30 items shown, 30 fetched and a server total of 55, total is
              // 60, and 60 >= 55 marks the last page.
              int total=size+bean.getData().getItems().size();
                cllback.onResult(true, bean.getData().getItems(), page, total >= bean.getData().getTotal());

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Failure passes a null list with the page that failed.
                cllback.onResult(false, null, page + 1, false);

            }
        });
    }

    boolean sucee;
    int page = 1;
    int limit = 30;

    @Override
    public void requestResult(OldHSContract.IOldHSCallBack cllback) {
        //新建状态post请求集合体用來完成网络请求
        OldHouseReqBean newHouseReqBean = new OldHouseReqBean();
        newHouseReqBean.setCityId(UserCenter.getOurInstance().getCityId());
        newHouseReqBean.setDistrictId(UserCenter.getOurInstance().getDisId());
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().OldHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<OldHouseResultBean>() {
            @Override
            public void onHandleSuccess(OldHouseResultBean bean) {

                // On the first page the loaded count is this page's size alone; an empty result
                // with a total of 0 gives 0 >= 0 and ends paging at once.
                int total=bean.getData().getItems().size();
                page = 1;
                //这里请求需要页面的查询，以及第一页标识，以及是否是最后一页,用此判断是否需要显示暂时没有数据
                cllback.onResult(true, bean.getData().getItems(), page, total >= bean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure still reports page 1, so the view replaces its list with a null list.
                cllback.onResult(false, null, 1, false);
            }
        });
    }
}
