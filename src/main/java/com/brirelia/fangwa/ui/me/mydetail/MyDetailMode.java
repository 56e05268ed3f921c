/*
 * Submits the profile edit for MyDetailContract. When a file is given and exists, it is uploaded
 * first and the upload result's data is passed with the request bean to updateDetail; otherwise
 * updateDetail gets null in its place. Success ends in cllback.onResult and every error reaches
 * cllback.onFailed after BaseObserver's own handling.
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

public class MyDetailMode extends BaseMode implements MyDetailContract.IPageMode {
    public MyDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(File f, final UserreqBean userreqBean, final MyDetailContract.IPageResultCallBack cllback) {
        // A missing or deleted file takes the same path as no file, so the profile is still saved
        // without a picture.
        if (f != null&& f.exists()) {
            NetUtil.getInstance().uploadImg(getBaseFragment(), f, new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {

                    //上传个人
                    NetUtil.getInstance().updateDetail(getBaseFragment(), pictureResultBean.getData(), userreqBean,new BaseObserver<BaseBean>() {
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
                    super.onHandleError(code, msg);
                    cllback.onFailed(code, msg);
                }
            });
        } else {
            //上传个人
            NetUtil.getInstance().updateDetail(getBaseFragment(), null, userreqBean,new BaseObserver<BaseBean>() {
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
