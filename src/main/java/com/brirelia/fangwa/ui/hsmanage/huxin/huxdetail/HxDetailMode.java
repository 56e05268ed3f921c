/*
 * Fetches a house-type detail from one of two NetUtil endpoints, bound to the given fragment, and
 * reports it through the callback. requestDetail uses myHxDetail when isMy is true and hxDetail
 * otherwise. On success both paths pass the response's getData; on error they run the base error
 * handling and then pass null.
 */
package com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.HxDetailResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class HxDetailMode extends BaseMode implements HxDetailContract.IHxDetailMode {

    public HxDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestDetail(boolean isMy, String houseid, final HxDetailContract.IHxDetailCallBack cllback) {
        // The early return keeps the general endpoint from also being called for the "my" case.
        if (isMy) {
            myrequestDetail(houseid, cllback);
            return;
        }
        NetUtil.getInstance().hxDetail(getBaseFragment(), houseid, new BaseObserver<HxDetailResultBean>() {
            @Override
            public void onHandleSuccess(HxDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                // The base handler runs first. The null result that follows lets the presenter
                // dismiss its progress dialog even on failure.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }
    /**
     * Public, so it can be called directly. It behaves like requestDetail with isMy set to true.
     */
    public void myrequestDetail(String houseid, final HxDetailContract.IHxDetailCallBack cllback) {
        NetUtil.getInstance().myHxDetail(getBaseFragment(), houseid, new BaseObserver<HxDetailResultBean>() {
            @Override
            public void onHandleSuccess(HxDetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

}
