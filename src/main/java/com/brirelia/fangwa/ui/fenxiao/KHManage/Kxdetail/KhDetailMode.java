/*
 * Fetches one detail record by code through NetUtil, tied to the owning fragment, and passes the
 * response's data to the callback.
 */
package com.brirelia.fangwa.ui.fenxiao.KHManage.Kxdetail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.KhDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KhDetailMode extends BaseMode implements KhDetailContract.IDetailMode {
    public KhDetailMode( BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * On success the callback receives getData() from the response. On error the base handler runs
     * first and the callback then receives null, which KhDetailPresent treats as nothing to show.
     */
    @Override
    public void requestDetail(boolean my, String code, KhDetailContract.IDetailCallBack callBack) {
        NetUtil.getInstance().khDetail(getBaseFragment(), code, new BaseObserver<KhDetailResultBean>() {
            @Override
            public void onHandleSuccess(KhDetailResultBean newHouseDetailResultBean) {
                callBack.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callBack.onResult(null);
            }
        });
    }
}
