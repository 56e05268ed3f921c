/*
 * Fetches one customer detail by id through NetUtil.mykhDetail, bound to the owning fragment, and
 * passes the response's data, or null on error, to the caller's callback.
 */
package com.brirelia.fangwa.ui.fenxiao.mykhlist.Kxdetail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class MyKhDetailMode extends BaseMode implements MyKhDetailContract.IDetailMode {

    public MyKhDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestDetail(boolean sure,String id, MyKhDetailContract.IDetailCallBack cllback) {
        NetUtil.getInstance().mykhDetail(getBaseFragment(),id, new BaseObserver<KhDetailResultBean>() {

            @Override
            public void onHandleSuccess(KhDetailResultBean newHouseDetailResultBean) {

                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // Calls back with null after the base error handling, so the caller still gets a
                // result on failure and can close its progress dialog.
                cllback.onResult(null);
            }
        });
    }
}
