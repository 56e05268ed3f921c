/*
 * Queries the server for houses matching the given phones, ten rows per page, and tracks the last
 * page loaded. requestResult always asks for page 1 and resets the counter on success.
 * requestMoreData asks for page + 1 and advances the counter only on success, so a failed
 * load-more retries the same page next time.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.repeatHouse;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ContactQueryReqBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import java.util.ArrayList;

public class RepeatHouseMode extends BaseMode implements RepeatHouseContract.IOldHSMode {
    /**
     * The last page loaded successfully; both requests read this shared counter.
     */
    int page = 1;
    int limit = 10;


    public RepeatHouseMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(final int size, ArrayList<String> phones, final RepeatHouseContract.IOldHSCallBack cllback) {
       ContactQueryReqBean reqBean=new ContactQueryReqBean();
       reqBean.setPage(page + 1);
       reqBean.setLimit(limit);
       reqBean.setPhones(phones);
        NetUtil.getInstance().sellContactQuery(getBaseFragment(),reqBean , new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean  localOldHouseResultBean) {
                page++;
                // Completeness counts the rows already held plus this page. With size 10, 10 new
                // items and a total of 25, ns is 20 and more pages remain; a following page of 5
                // gives 25 and sets complete.
                int ns = size + localOldHouseResultBean.getData().getItems().size();
                boolean complete = ns >= localOldHouseResultBean.getData().getTotal();
                cllback.onResult(true,localOldHouseResultBean.getData().getItems(), page, complete);

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The error reports the requested page, so the view marks load-more failed and
                // keeps the rows shown.
                cllback.onResult(false,null,page + 1,false);
            }
        });

    }
    @Override
    public void requestResult( ArrayList<String> phones,final RepeatHouseContract.IOldHSCallBack cllback) {
        ContactQueryReqBean reqBean=new ContactQueryReqBean();
        reqBean.setPage(1);
        reqBean.setLimit(limit);
        reqBean.setPhones(phones);
        NetUtil.getInstance().sellContactQuery(getBaseFragment(),reqBean , new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean  localOldHouseResultBean) {
                // With nothing held yet, complete only needs this page's count to reach the total,
                // for example 7 items with a total of 7.
                int ns = localOldHouseResultBean.getData().getItems().size();
                boolean complete = ns >= localOldHouseResultBean.getData().getTotal();
                page = 1;
                cllback.onResult(true,localOldHouseResultBean.getData().getItems(), page, complete);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Reports page 1 so the view handles the failure on its replace path.
                cllback.onResult(false,null,1,false);
            }
        });
    }
}
