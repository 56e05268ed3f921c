/*
 * Fetches the collected sale listings in pages of 30 and tracks the last page loaded.
 * requestResult restarts at page 1, and requestMoreData asks for the page after the tracked one.
 * Each reply is reduced to its items, the page number and whether the shown rows now reach the
 * server's total.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.collect;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class LocalOldCollectMode extends BaseMode implements LocalOldCollectContract.IOldHSMode {

    boolean sucee;
    /**
     * Highest page loaded so far; it only moves on success, so a failed load-more asks for the
     * same page again.
     */
    int page = 1;
    int limit = 30;

    public LocalOldCollectMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(final int size, final LocalOldCollectContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().sellfollowquery(getBaseFragment(),limit,page + 1 , new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean zhbs) {

                page+=1; // 记录 下  请求的页数
                // Example: 30 rows are shown, 25 arrive and total is 55, so listsize is 55 and
                // this is the last page.
                int listsize  = size + zhbs.getData().getItems().size(); // 现在总共的展示
                int total = zhbs.getData().getTotal(); //总数
                boolean lastPage = listsize >= total;
                cllback.onResult(true,zhbs.getData().getItems(),page,lastPage);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // page + 1 is at least 2, so the fragment treats this failure as a failed
                // load-more rather than a fresh list.
                cllback.onResult(false,null,page + 1,false);
            }
        });
    }

    @Override
    public void requestResult(final LocalOldCollectContract.IOldHSCallBack cllback) {
        NetUtil.getInstance().sellfollowquery(getBaseFragment(), limit, 1, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean zhbs) {
                int listsize = zhbs.getData().getItems().size(); // 现在总共的展示
                int total = zhbs.getData().getTotal(); //总数
                // Example: a first page of 30 items with a total of 45 is not the last page; 12
                // items with a total of 12 is.
                boolean lastPage = listsize >= total;
                page =1;
                cllback.onResult(true, zhbs.getData().getItems(), page, lastPage);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false,null,page,false);
            }
        });
    }



}
