/*
 * Uploads the page's pictures one at a time, puts the returned URLs into the request bean, then
 * creates or modifies the entry depending on whether the bean has an id. requestResult starts the
 * chain through updateAll, which calls upLoadPictures; that resets the shared index and list and
 * lets up walk the input, each upload callback starting the next. The instance keeps count,
 * sfilesss and filesLocal between calls, so paths already uploaded are reused, and a chain started
 * before the previous one ends resets the same index and list.
 */
package com.brirelia.fangwa.ui.fabu.hx;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseHxReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class HxFabuMode extends BaseMode implements HxFabuContract.IPageMode {

    /**
     * Result of the last successful updateAll run, passed on as the bean's photo list.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Index of the next entry to upload; it rises by one after each answer, including a failed
     * one.
     */
    int count = 0;
    /**
     * URLs collected in the current chain, in input order; cleared by every upLoadPictures call
     * and handed to the callback itself.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();
    /**
     * Maps a local path to its server URL so a repeated path skips the network.
     */
    HashMap<String, String> filesLocal = new HashMap<>();//本地文件

    public HxFabuMode(BaseFragment thisFragment) {
        super(thisFragment);
    }

    /**
     * Reports one URL, or null on failure, per picture reference, either at once or when the
     * network answers.
     */
    public void uploadSingel(String file, UploadSingleCallBack uploadSingleCallBack) {
        // An http value only loses the thumbnail prefix, e.g. HOST_URL() +
        // "v1/file/image/thumbnail?url=" + "a.jpg" gives "a.jpg"; other http values pass
        // unchanged.
        if (file.startsWith("http")) {
            String url = file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        } else {
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)) {
                uploadSingleCallBack.onSucess(url);
            } else {
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        // An empty data field is treated as failure and not cached.
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // Errors are reported as null so the chain in up stops.
                        super.onHandleError(code, msg);
                        uploadSingleCallBack.onSucess(null);
                    }
                });
            }
        }
    }

    /**
     * A null or empty list reports the empty list at once, so the listing request can still go out
     * without photos.
     */
    public void upLoadPictures(final ArrayList<String> ff, final UploadCallBack uploadCallBack) {
        count = 0;
        sfilesss.clear();
        if (ff != null && ff.size() > 0) {
            up(uploadCallBack, ff);
        } else {
            uploadCallBack.onSucess(sfilesss);
        }
    }

    /**
     * Uploads the entry at count and recurses from its callback, so uploads run strictly one after
     * another.
     */
    private void up(final UploadCallBack uploadCallBack, final ArrayList<String> ff) {
        uploadSingel(ff.get(count), new UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                ++count;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    // With three entries the third success makes the size 3 and ends the chain; a
                    // failure on the second calls onFailed with one URL kept and no further
                    // uploads.
                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else {
                        up(uploadCallBack, ff);
                    }
                } else {
                    //失败回调
                    uploadCallBack.onFailed();
                }
            }
        });
    }

    /**
     * Copies the chain's result into sfiles and maps failure to callBack.onFaile.
     */
    public void updateAll(ArrayList<String> ff, final CallBack callBack) {
        sfiles.clear();
        upLoadPictures(ff, new UploadCallBack() {
            @Override
            public void onSucess(ArrayList<String> ff) {
                sfiles.addAll(ff);
                callBack.onSucess(sfiles);
            }

            @Override
            public void onFailed() {
                callBack.onFaile();
            }
        });
    }

    public interface UploadSingleCallBack {
        void onSucess(String url);
    }

    public interface CallBack {
        void onSucess(ArrayList<String> files);

        void onFaile();
    }

    public interface UploadCallBack {
        void onSucess(ArrayList<String> files);

        void onFailed();
    }

    @Override
    public void requestResult(final ArrayList<String> ff, final AddHouseHxReqBean newHouseReqBean, final HxFabuContract.IPageResultCallBack cllback) {
        // Pictures are uploaded first because the bean is sent with the URLs they return.
        updateAll(ff, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> lff) {
                // lff is the sfiles field itself, which the next updateAll call clears.
                newHouseReqBean.setPhotos(lff);
                // An empty id selects creation, any other id selects modification.
                if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
                    NetUtil.getInstance().upHx(getBaseFragment(), newHouseReqBean, new BaseObserver<BaseBean>() {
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

                } else {
                    NetUtil.getInstance().modifyHx(getBaseFragment(), newHouseReqBean, new BaseObserver<BaseBean>() {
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

            @Override
            public void onFaile() {
                // A picture failure is reported with code -1 and no listing request is sent.
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }
}
