/*
 * Holds the two uploaded ID-card paths and makes the network calls. The first requestResult
 * uploads whichever image lacks a stored path and reports both paths. The second sends the name,
 * company and both paths in one submit request. Paths stay on the instance, so a retry after a
 * partial failure skips any image already uploaded. Errors from the NetUtil observers reach the
 * callback's onFaild with their code and message.
 */
package com.brirelia.fangwa.ui.reviewed.OtherReview;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.zhongjieZiliaoReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class OtherReviewedMode extends BaseMode implements OtherReviewedContract.IPageMode {

    /**
     * Server paths for the front and back images; they are null until set or uploaded.
     */
    String path1;
    String path2;

    public OtherReviewedMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public String getPath1() {
        return path1;
    }

    @Override
    public void setPath1(String path1) {
        this.path1 = path1;
    }

    @Override
    public String getPath2() {
        return path2;
    }

    @Override
    public void setPath2(String path2) {
        this.path2 = path2;
    }

    @Override
    public void requestResult(File img1, File img2, OtherReviewedContract.IPageResultCallBack cllback) {
        // When both paths are already known, nothing is uploaded, so img1 and img2 may be null
        // here.
        if (!StringUtil.isStringEmpty(path1) && !StringUtil.isStringEmpty(path2)) {
            cllback.onResult(path1, path2);
        } else {
            // The front path is missing, so img1 is uploaded and its path stored. img2 is then
            // uploaded only if path2 is still empty. Example: with both empty, two uploads run one
            // after the other and the second finishes in onSuccess.
            if (StringUtil.isStringEmpty(path1)) {
                NetUtil.getInstance().uploadImg(getBaseFragment(), img1, new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        path1 = pictureResultBean.getData();
                        if (StringUtil.isStringEmpty(path2)) {
                            NetUtil.getInstance().uploadImg(getBaseFragment(), img2, new BaseObserver<PictureResultBean>() {
                                @Override
                                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                                    onSuccess(pictureResultBean, cllback);
                                }

                                @Override
                                public void onHandleError(int code, String msg) {
                                    super.onHandleError(code, msg);
                                    cllback.onFaild(code, msg);
                                }
                            });
                        } else {
                            // The back path was already present, so only the front upload was
                            // needed.
                            cllback.onResult(path1, path2);
                        }

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFaild(code, msg);
                    }
                });
            } else {
                // Reaching here means path1 is set, so path2 must be empty and this check always
                // passes; only the back image is uploaded.
                if (StringUtil.isStringEmpty(path2)) {
                    NetUtil.getInstance().uploadImg(getBaseFragment(), img2, new BaseObserver<PictureResultBean>() {
                        @Override
                        public void onHandleSuccess(PictureResultBean pictureResultBean) {
                            onSuccess(pictureResultBean, cllback);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFaild(code, msg);
                        }
                    });
                }

            }

        }
    }

    @Override
    public void requestResult(String img1, String img2, String name, String company, OtherReviewedContract.IUpPageResultCallBack cllback) {
        // Maps the arguments onto the request: img1 is the front of the card, img2 the back.
        zhongjieZiliaoReqBean zhongjieZiliaoReqBean = new zhongjieZiliaoReqBean();
        zhongjieZiliaoReqBean.setCompany(company);
        zhongjieZiliaoReqBean.setName(name);
        zhongjieZiliaoReqBean.setIdCardBack(img2);
        zhongjieZiliaoReqBean.setIdCardFront(img1);
        NetUtil.getInstance().upZhongjie(getBaseFragment(), zhongjieZiliaoReqBean, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                cllback.onupResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFaild(code, msg);
            }
        });
    }

    /**
     * Stores the back-image upload result as path2, then reports both paths only if both are
     * non-empty. An empty server result gives onFaild with code 0 and an empty message.
     */
    public synchronized void onSuccess(PictureResultBean pictureResultBean,OtherReviewedContract.IPageResultCallBack cllback) {
        path2 = pictureResultBean.getData();
        if (!StringUtil.isStringEmpty(path1) && !StringUtil.isStringEmpty(path2)) {
            cllback.onResult(path1, path2);
        } else {
            cllback.onFaild(0, "");
        }
    }


}
