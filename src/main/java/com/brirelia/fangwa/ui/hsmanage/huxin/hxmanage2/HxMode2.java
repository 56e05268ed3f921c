/*
 * Fetches house-type rows for one house through myHxHouseQueryRec, in pages of limit rows. The
 * page field holds the number of the last page loaded successfully. requestResult asks for page 1
 * and resets page when the reply arrives. requestMoreData asks for page + 1 and advances page only
 * on success, so a failed request is retried for the same page.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HxReqBean;
import com.brirelia.fangwa.net.RequstBean.HxResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HxMode2 extends BaseMode implements HXContract2.IHXMode {
    boolean sucee;


    public HxMode2(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Last page loaded successfully, starting at 1.
     */
    int page = 1;
    /**
     * Rows asked for per page. With 30, a reply of 30 rows allows another load, while 29 rows, or
     * none, ends paging.
     */
    int limit = 30;

    @Override
    public void requestMoreData(String hoursid, int size, HXContract2.IHxCallBack cllback) {
        HxReqBean newHouseReqBean = new HxReqBean();
        newHouseReqBean.setPage(page + 1);
        newHouseReqBean.setHouseId(hoursid);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myHxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<HxResultBean>() {
            @Override
            public void onHandleSuccess(HxResultBean oldHouseResultBean) {
                page++;
                // lastPage is true once a batch comes back shorter than limit.
                boolean lastPage = oldHouseResultBean.getData() == null || oldHouseResultBean.getData().size() < limit;
                cllback.onResult(true, oldHouseResultBean.getData(), page, lastPage);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The reported page is the last successful one, not the one asked for. For
                // example, a failed request for page 2 reports page 1.
                cllback.onResult(false, null, page, false);
            }
        });
    }

    @Override
    public void requestResult(String hoursid, final HXContract2.IHxCallBack cllback) {
        HxReqBean newHouseReqBean = new HxReqBean();
        newHouseReqBean.setHouseId(hoursid);
        newHouseReqBean.setPage(1);
        newHouseReqBean.setLimit(limit);
        NetUtil.getInstance().myHxHouseQueryRec(getBaseFragment(), newHouseReqBean, new BaseObserver<HxResultBean>() {
            @Override
            public void onHandleSuccess(HxResultBean oldHouseResultBean) {
                // page is reset only on success, so a failed reload keeps the old paging position.
                page = 1;
                boolean lastPage = oldHouseResultBean.getData() == null || oldHouseResultBean.getData().size() < limit;
                cllback.onResult(true, oldHouseResultBean.getData(), page, lastPage);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(false, null, page, false);
            }
        });
    }
}
