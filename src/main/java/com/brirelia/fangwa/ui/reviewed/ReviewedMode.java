/*
 * Uploads the two ID pictures and submits the review data through NetUtil, keeping the server
 * paths of the front (path1) and back (path2) pictures. A non-empty path means that picture is
 * already on the server, so it is not uploaded again; the fragment clears a path when a new file
 * replaces it. Uploads run one after another, front first, and the callback gets both paths only
 * when both are set.
 */
package com.brirelia.fangwa.ui.reviewed;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.zhongjieZiliaoReqBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;

public class ReviewedMode  extends BaseMode implements ReviewedContract.IPageMode{
     public ReviewedMode(BaseFragment baseFragment) {
        super(baseFragment);

    }

    /**
     * Builds the request bean from the two server paths, the name and the company, then posts it.
     * Success hands the response to onupResult; an error reaches onFaild after the base observer's
     * own error handling.
     */
    @Override
    public void requestResult(String file1, String file2,String name ,String company,  ReviewedContract.IUpPageResultCallBack cllback) {
        zhongjieZiliaoReqBean zhongjieZiliaoReqBean=new zhongjieZiliaoReqBean() ;
        zhongjieZiliaoReqBean.setCompany(company);
        zhongjieZiliaoReqBean.setName(name);
        zhongjieZiliaoReqBean.setIdCardBack(file2);
        zhongjieZiliaoReqBean.setIdCardFront(file1);
        NetUtil. getInstance().upZhongjie(getBaseFragment(), zhongjieZiliaoReqBean, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                cllback.onupResult(baseBean);
            }
            @Override
            public void onHandleError(int code, String desc) {
                super.onHandleError(code, desc);
                cllback.onFaild(code , desc );
            }
        });
    }
    @Override
    public String getPath1() {
        return path1;
    }
String path1 ;
    @Override
    public void setPath1(String path1) {
        this.path1 = path1;
    }

    @Override
    public String getPath2() {
        return path2;
    }
    String path2 ;
    @Override
    public void setPath2(String path2) {
        this.path2 = path2 ;
    }

    /**
     * Both paths set: returns them at once with no network call. path1 empty: uploads file1 and
     * stores its path, then uploads file2 only if path2 is also empty. Only path2 empty: uploads
     * just file2. Example: path1 = "" with path2 set gives one upload, then onResult with the new
     * front path and the old back path.
     */
    @Override
    public void requestResult(File file1, File file2, ReviewedContract.IPageResultCallBack cllback) {
        if (!StringUtil.isStringEmpty(path1 ) && !StringUtil.isStringEmpty(path2)){
            cllback.onResult(path1 , path2 );
            return;
        }if (StringUtil.isStringEmpty(path1  ) ){
          NetUtil.getInstance().uploadImg(getBaseFragment(), file1, new BaseObserver<PictureResultBean>() {
            @Override
            public void onHandleSuccess(PictureResultBean pictureResultBean) {
                path1 = pictureResultBean.getData() ;
                if (StringUtil.isStringEmpty(path2 ) ){
                    // Nested so the back upload starts only after the front one succeeded; a
                    // failure of either stops the chain at onFaild.
                    NetUtil.getInstance().uploadImg(getBaseFragment(), file2, new BaseObserver<PictureResultBean>() {
                        @Override
                        public void onHandleSuccess(PictureResultBean pictureResultBean) {
                            ReviewedMode.this.onSuccess(pictureResultBean , cllback);
                        }

                        @Override
                        public void onHandleError(int code, String desc) {
                            super.onHandleError(code, desc);
                            cllback.onFaild(code , desc );
                        }
                    });
                }else {
                    cllback.onResult(path1, path2);
                }
            }
            @Override
            public void onHandleError(int code, String desc) {
                super.onHandleError(code, desc);
                cllback.onFaild(code , desc );
            }
        });
       }else   if (StringUtil.isStringEmpty(path2 ) ){
           NetUtil.getInstance().uploadImg(getBaseFragment(), file2, new BaseObserver<PictureResultBean>() {
               @Override
               public void onHandleSuccess(PictureResultBean pictureResultBean) {
                   ReviewedMode.this.onSuccess(pictureResultBean, cllback);
               }
               @Override
               public void onHandleError(int code, String desc) {
                   super.onHandleError(code, desc);
                   cllback.onFaild(code , desc );
               }
           });
       }


    }

    /**
     * Stores the uploaded path as path2, so it must only receive the back picture's result. It
     * then reports both paths if neither is empty, and otherwise reports a failure with code 0 and
     * empty text.
     */
    public synchronized void onSuccess(PictureResultBean pictureResultBean, ReviewedContract.IPageResultCallBack cllback) {
        path2 = pictureResultBean.getData() ;
        if (!StringUtil.isStringEmpty(path1) && !StringUtil.isStringEmpty(path2)){
            cllback.onResult(path1 , path2 );
        }else
            cllback.onFaild(0 , "" );
    }
}
