/*
 * Saves a profile edit through updateDetailGent, the same two-step flow as MyDetailModeDev but
 * against the other endpoint. If the given file exists, uploadImg sends it, and the picture data
 * from that result goes with the user fields into updateDetailGent. Otherwise updateDetailGent is
 * called at once with null picture data. Success reaches the callback's onResult, and an error
 * from either request reaches onFailed.
 */
package com.brirelia.fangwa.ui.me.mydetail;

import com.brirelia.fangwa.bean.UserreqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import java.io.File;

public class MyDetailModeGent extends BaseMode implements MyDetailContract.IPageMode {
    public MyDetailModeGent(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(File file, UserreqBean userreqBean, MyDetailContract.IPageResultCallBack cllback) {
        // Requires both a non-null file and an existing path before uploading; anything else falls
        // to the else branch.
        if (null != file && file.exists()) {
            NetUtil.getInstance().uploadImg(getBaseFragment(), file, new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    NetUtil.getInstance().updateDetailGent(getBaseFragment(), pictureResultBean.getData(), userreqBean, new BaseObserver<BaseBean>() {
                        @Override
                        public void onHandleSuccess(BaseBean baseBean) {
                            cllback.onResult(baseBean);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFailed(code, msg);
                        }
                    });
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // A failed upload stops here: super.onHandleError runs its base handling, the
                    // callback gets the code and message, and no profile update is sent.
                    super.onHandleError(code, msg);
                    cllback.onFailed(code, msg);
                }
            });
        } else {
            NetUtil.getInstance().updateDetailGent(getBaseFragment(), null, userreqBean, new BaseObserver<BaseBean>() {
                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    cllback.onResult(baseBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onFailed(code, msg);
                }
            });
        }
    }
}
