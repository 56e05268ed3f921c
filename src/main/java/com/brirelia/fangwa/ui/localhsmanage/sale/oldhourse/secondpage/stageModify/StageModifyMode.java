/*
 * Uploads a list of image paths one at a time and returns the matching server values in the same
 * order. The call path is requestUpPhotosResult, then update, then upLoadPictures, then up; up
 * calls uploadSingel for one file and calls itself again from that file's callback until every
 * file is done or one fails. count, sfilesss and filesList1 are fields shared by all batches, so
 * only one batch should run at a time. filesLocal caches uploads by local path for the life of
 * this object, so a retry after a failed batch re-sends only the files that were not yet uploaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.stageModify;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class StageModifyMode extends BaseMode implements StageModifyContract.StageModifyMode {
    public StageModifyMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestUpPhotosResult(ArrayList<String> list, StageModifyContract.IPageUpResultCallBack cllback) {
        // Any failure in the chain is reduced to one fixed message for the caller.
        update(list, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> filesList1) {
                cllback.onResult(filesList1);
            }

            @Override
            public void onFaile() {
                cllback.onFailed("上传图片失败");
            }
        });
    }
    public interface UploadSingleCallBack {
        void onSucess(String url);
    }
    HashMap<String, String> filesLocal = new HashMap<>();

    /**
     * Paths starting with "http" are not uploaded: the host plus the thumbnail prefix is removed,
     * so host + "v1/file/image/thumbnail?url=" + "x" gives "x", and a URL without that prefix
     * passes through unchanged. Local paths come from filesLocal when cached, and are otherwise
     * uploaded. An empty reply or a network error passes null to the callback, which up treats as
     * failure.
     */
    public void uploadSingel(String file, UploadSingleCallBack uploadSingleCallBack) {
        if (file.startsWith("http")) {//已经上传
            String url = file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        } else {//本地
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)) {
                uploadSingleCallBack.onSucess(url);
            } else {
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            // Only non-empty results are cached, so a failed file is uploaded
                            // again on the next try.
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

    public interface UploadCallBack {
        void onSucess(ArrayList<String> files);

        void onFailed();
    }

    public void upLoadPictures(ArrayList<String> files, UploadCallBack uploadCallBack) {
        // Resetting here lets a new batch start at index 0 after an earlier one stopped partway.
        count = 0;
        sfilesss.clear();
        if (files != null && files.size() > 0) {
            up(uploadCallBack, files);
        } else {
            // A null or empty list succeeds at once with an empty list.
            uploadCallBack.onSucess(sfilesss);
        }
    }

    int count = 0;
    final ArrayList<String> sfilesss = new ArrayList<>();

    private void up(UploadCallBack uploadCallBack, final ArrayList<String> files) {
        // count indexes the next file. With three files, the third successful upload makes
        // sfilesss hold 3 entries, and the batch completes. A null URL at any step stops the chain
        // with onFailed, and later files are not tried.
        uploadSingel(files.get(count), new UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                count++;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    if (sfilesss.size() == files.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else {
                        up(uploadCallBack, files);
                    }
                } else {
                    uploadCallBack.onFailed();
                }
            }
        });
    }
    ArrayList<String> filesList1 = new ArrayList<>();

    public void update(ArrayList<String> files, CallBack callBack) {
        // The same filesList1 object goes to every callback, so it is cleared and refilled by the
        // next update.
        filesList1.clear();
        upLoadPictures(files, new UploadCallBack() {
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

    public interface CallBack {
        void onSucess(ArrayList<String> files);

        void onFaile();
    }

}
