/*
 * Sends the key edit to the server, choosing the sell or the rent endpoint by house type. It turns
 * the network observer's three outcomes into calls on the page callback: success goes to onResult,
 * an error to onFailed, and a sub error to onResultSub, each after the observer's own default
 * handling.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.keyedit;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.KeyEditReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

public class KeyEditMode extends BaseMode implements KeyEditContract.IPageMode {
    public KeyEditMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(KeyEditReqBean signReqBean, KeyEditContract.IPageResultCallBack cllback) {
        // Only house type "10" uses sellkeymodify; any other value, including an empty string,
        // goes to rentkeymodify.
        if (signReqBean.getHouseType().equals("10")){
            NetUtil.getInstance().sellkeymodify(getBaseFragment(),signReqBean,new BaseObserverSub<BaseBeanSub>() {
                @Override
                public void onHandleSuccess(BaseBeanSub baseBean) {
                    cllback.onResult(baseBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // super runs first, so the base observer handles the error before the page
                    // callback is told.
                    super.onHandleError(code, msg);
                    cllback.onFailed(code,msg);
                }

                @Override
                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                    // A sub error is passed on as a result rather than a failure, so the fragment
                    // shows its sub message in the success dialog.
                    super.onHandleErrorSub(baseBean);
                    cllback.onResultSub(baseBean);
                }
            });
        }else{
            // This has the same wiring as the sell branch; only the endpoint differs.
            NetUtil.getInstance().rentkeymodify(getBaseFragment(),signReqBean,new BaseObserverSub<BaseBeanSub>() {
                @Override
                public void onHandleSuccess(BaseBeanSub baseBean) {
                    cllback.onResult(baseBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onFailed(code,msg);
                }

                @Override
                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                    super.onHandleErrorSub(baseBean);
                    cllback.onResultSub(baseBean);
                }
            });
        }
    }
}
