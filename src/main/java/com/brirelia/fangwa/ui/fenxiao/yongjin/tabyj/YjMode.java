/*
 * Loads the settled-commission customers through NetUtil and reports the response through one
 * callback call. The call carries the header text, the customers and fixed paging values. The page
 * and limit fields are read inside the response handlers.
 */
package com.brirelia.fangwa.ui.fenxiao.yongjin.tabyj;

import com.brirelia.fangwa.bean.dropmenu.KhDropDatasBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhYjResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class YjMode extends BaseMode implements YjContract.IKhHSMode {

    boolean sucee;
    int page = 1;
    int limit = 30;

    public YjMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestMoreData(int pager, KhDropDatasBean key, YjContract.IKhHSCallBack cllback) {
    }


    @Override
    public void requestResult(KhDropDatasBean key, YjContract.IKhHSCallBack cllback) {


        // Each refresh sends identical arguments: limit 30, a fixed 1 and an empty string.
        NetUtil.getInstance().zjkhYjQuery(getBaseFragment(), limit, 1, "",
                new BaseObserver<KhYjResultBean>() {
                    @Override
                    public void onHandleSuccess(KhYjResultBean oldHouseResultBean) {
                        page = 1;

                        // lastPage is always true, so the view ends load-more after this batch.
                        // The header reads 已结佣, then the commission value, then 元.
                        cllback.onResult("已结佣" + oldHouseResultBean.getData().getCommission() + "元", true, oldHouseResultBean.getData().getCustomers(), page, true);

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Empty text clears the header. page stays 1, so the view replaces its
                        // list with the null list.
                        cllback.onResult("", false, null, page, false);
                    }
                });

    }

}
