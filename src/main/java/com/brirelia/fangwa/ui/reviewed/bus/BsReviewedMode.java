/*
 * Holds the two image URLs for the business review and calls the network through NetUtil. The
 * upload step reuses any URL already present and uploads only the missing images, slot one before
 * slot two. It then reports both URLs, or a failure, to the presenter's callback. The submit
 * overload builds a BusReqBean from the URLs and the company and posts it through upbus.
 */
package com.brirelia.fangwa.ui.reviewed.bus;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.BusReqBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class BsReviewedMode extends BaseMode implements BsReviewedContract.IPageMode {

    /**
     * Server URLs of the two images; a null or empty value means that image still has to be
     * uploaded.
     */
    String path1;
    String path2;

    public BsReviewedMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    /**
     * There are three cases. If both paths are set, it returns at once with no network call. If
     * path1 is empty, it uploads file1, stores the URL, and uploads file1_ only if path2 is also
     * empty. If only path2 is empty, it uploads file1_ alone. Example: path1 "" and path2 "u2"
     * give one upload, then onResult(newUrl, "u2").
     */
    @Override
    public void requestResult(File file1, File file1_, BsReviewedContract.IPageResultCallBack cllback) {
        if (!StringUtil.isStringEmpty(path1) && !StringUtil.isStringEmpty(path2)) {
            cllback.onResult(path1, path2);//直接返回
        } else if (StringUtil.isStringEmpty(path1)) {
             NetUtil.getInstance().uploadImg(getBaseFragment(), file1, new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean bean) {
                   // Stored before the second upload so that onSuccess can see both URLs.
                   path1=bean.getData();
                   if(StringUtil.isStringEmpty(path2)) {
                       NetUtil.getInstance().uploadImg(getBaseFragment(), file1_, new BaseObserver<PictureResultBean>() {
                           @Override
                           public void onHandleSuccess(PictureResultBean pictureResultBean) {
                              BsReviewedMode.this.onSuccess(pictureResultBean,cllback);
                           }

                           @Override
                           public void onHandleError(int code, String msg) {
                               super.onHandleError(code, msg);
                               // A failure in either upload ends the chain through onFaild. path1
                               // keeps any URL already obtained, so a retry skips that upload.
                               cllback.onFaild(code, msg);
                           }

                       });
                   }else {
                       cllback.onResult(path1, path2);
                   }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onFaild(code, msg);
                }

            });
        }   else if (StringUtil.isStringEmpty(path2)) {
            NetUtil.getInstance().uploadImg(getBaseFragment(), file1_, new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    BsReviewedMode.this.onSuccess(pictureResultBean,cllback);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onFaild(code, msg);
                }

            });
        }
    }

    @Override
    public void requestResult(String file1, String file2, String name, String company, BsReviewedContract.IUpPageResultCallBack cllback) {
        BusReqBean zhongjieZiliaoReqBean = new BusReqBean();
        zhongjieZiliaoReqBean.setCompany(company);
        zhongjieZiliaoReqBean.setName(company);
        zhongjieZiliaoReqBean.setBusinessLicense(file1);
        zhongjieZiliaoReqBean.setTaxCertificate(file2);
        NetUtil.getInstance().upbus(getBaseFragment(),zhongjieZiliaoReqBean, new BaseObserver<BaseBean>() {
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
     * Records the second URL and reports success only when both URLs are non-empty. If the server
     * returns an empty URL, the callback gets onFaild with code 0 and an empty message. Calls are
     * serialized on this model instance.
     */
    public synchronized void  onSuccess(PictureResultBean pictureResultBean, BsReviewedContract.IPageResultCallBack cllback) {
        path2=pictureResultBean.getData();
        if (!StringUtil.isStringEmpty(path1) && !StringUtil.isStringEmpty(path2)) {
            cllback.onResult(path1, path2);//直接返回
        } else {
            cllback.onFaild(0, "");
        }
    }

}
