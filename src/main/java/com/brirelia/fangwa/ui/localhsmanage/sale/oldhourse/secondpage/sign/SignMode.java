/*
 * Uploads the agreement photos one at a time and submits the signing bean to the server.
 * requestUpPhotosResult hands a non-empty list to update, which calls upLoadPictures. up then
 * resolves the files in order through uploadSingel, advancing the shared count and collecting
 * references in sfilesss until all are done or one fails. Server URLs are stripped back to their
 * reference, and local files already uploaded are served from filesLocal, so a repeated submit
 * does not upload them again. requestResult picks the endpoint by house type.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.sign;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SignMode extends BaseMode implements SignContract.IPageMode {
    /**
     * Result list handed to the callback; it is cleared at the start of each request and passed on
     * as this same field.
     */
    ArrayList<String> filesList1 = new ArrayList<>();
    public SignMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void requestUpPhotosResult(ArrayList<String> list, SignContract.IPageUpResultCallBack cllback) {
        // A null or empty list skips uploading and reports success with an empty list, so the
        // caller's completion path still runs.
        if (list != null && list.size() > 0)
            update(list, new LocalOldHourseDetailMode.CallBack() {
                @Override
                public void onSucess(ArrayList<String> files) {
                    cllback.onResult(files);
                }

                @Override
                public void onFaile() {
                    cllback.onFailed("上传图片失败");

                }
            });
        else {
            filesList1.clear();
            cllback.onResult(filesList1);
        }
    }

    @Override
    public void requestResult(SignReqBean signReqBean, SignContract.IPageResultCallBack cllback) {
        // House type "10" goes to localExclusiveModify and any other value to
        // leaseExclusiveModify; the house type must be non-null. Both report success to onResult
        // and sub errors to onResultSub, while plain errors reach only the base observer handling.
        if(signReqBean.getHouseType().equals("10")){
            NetUtil.getInstance().localExclusiveModify(getBaseFragment(), signReqBean, new BaseObserverSub<BaseBeanSub>() {
                @Override
                public void onHandleSuccess(BaseBeanSub resultBean) {
                    cllback.onResult(resultBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }

                @Override
                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                    super.onHandleErrorSub(baseBean);
                    cllback.onResultSub(baseBean);
                }
            });
        }else {
            NetUtil.getInstance().leaseExclusiveModify(getBaseFragment(), signReqBean, new BaseObserverSub<BaseBeanSub>() {
                @Override
                public void onHandleSuccess(BaseBeanSub resultBean) {
                    cllback.onResult(resultBean);
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                }

                @Override
                public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                    super.onHandleErrorSub(baseBean);
                    cllback.onResultSub(baseBean);
                }
            });
        }
    }


    /**
     * Index of the next file in the current upLoadPictures run.
     */
    int count = 0;
    /**
     * Server references collected for the current run, in file order.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();

    /**
     * Maps a local path to its server reference after a successful upload. It lasts as long as
     * this object, so a retry after a failure skips files that already went up.
     */
    HashMap<String, String> filesLocal = new HashMap<>();

    /**
     * Resolves one file to a server reference. A string starting with "http" is returned with the
     * thumbnail prefix removed: HOST_URL() + "v1/file/image/thumbnail?url=abc.jpg" gives
     * "abc.jpg". Cached local paths are returned directly and others are uploaded. An empty
     * response or an error yields onSucess(null), which up treats as failure.
     */
    public void uploadSingel(final String file, final LocalOldHourseDetailMode.UploadSingleCallBack uploadSingleCallBack) {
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
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        uploadSingleCallBack.onSucess(null);
                    }
                });
            }
        }
    }

    /**
     * Resets count and sfilesss before starting, so each run begins at the first file; an empty
     * list completes at once with the empty sfilesss.
     */
    public void upLoadPictures(final ArrayList<String> ff, final LocalOldHourseDetailMode.UploadCallBack uploadCallBack) {
        this.count = 0;
        sfilesss.clear();
        if (ff != null && ff.size() > 0)
            up(uploadCallBack, ff);
        else uploadCallBack.onSucess(sfilesss);
    }

    /**
     * Handles ff[count], and each callback advances count and recurses for the next file, so
     * uploads run strictly in sequence. Completion is detected by comparing the sizes of sfilesss
     * and ff: with three files, the third reference makes both sizes 3 and calls onSucess. A null
     * or empty reference stops the run with onFailed and leaves the later files untouched.
     */
    private void up(final LocalOldHourseDetailMode.UploadCallBack uploadCallBack, final ArrayList<String> ff) {
        uploadSingel(ff.get(count), new LocalOldHourseDetailMode.UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                count++;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else
                        up(uploadCallBack,ff);

                } else {
                    uploadCallBack.onFailed();
                }
            }
        });
    }

    /**
     * Copies the collected references into filesList1 before handing them on, so the callback
     * receives that field rather than sfilesss.
     */
    public void update(final ArrayList<String> f1, final LocalOldHourseDetailMode.CallBack callBack) {
        filesList1.clear();
        upLoadPictures(f1, new LocalOldHourseDetailMode.UploadCallBack() {
            @Override
            public void onSucess(ArrayList<String> ff) {
                filesList1.addAll(ff);
                callBack.onSucess(filesList1);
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


    public interface UploadCallBack {
        void onSucess(ArrayList<String> files);

        void onFailed();
    }


    public interface CallBack {

        void onSucess(ArrayList<String> files);

        void onFaile();

    }


}
