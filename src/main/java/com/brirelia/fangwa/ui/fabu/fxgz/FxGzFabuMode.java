/*
 * Turns picture references into server URLs one at a time and submits a listing request, as a new
 * entry or as a modification depending on whether the request bean already has an id. Uploading
 * runs as a chain: upLoadPictures resets the shared index and result list, up uploads the entry at
 * that index through uploadSingel, and each answer either starts the next upload or reports the
 * whole result. The fields count, sfilesss and filesLocal persist across calls on one instance, so
 * a second chain started before the first ends resets the same index and list.
 */
package com.brirelia.fangwa.ui.fabu.fxgz;

import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FxGzFabuMode extends BaseMode implements FxGzFabuContract.IPageMode {

    /**
     * Holds the result of the last successful updateAll run, which is handed to its caller.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Index of the next entry to upload; it rises by one after each answer, including a failed
     * one.
     */
    int count = 0;
    /**
     * URLs gathered so far in the current chain, in input order; cleared at the start of every
     * upLoadPictures call and passed to the callback itself, not a copy.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();
    /**
     * Maps a local file path to the URL the server returned for it, so a path already uploaded on
     * this instance is reused without a new request.
     */
    HashMap<String, String> filesLocal = new HashMap<>();//本地文件

    public FxGzFabuMode(BaseFragment thisFragment) {
        super(thisFragment);
    }

    /**
     * Reports one URL, or null on failure, for a single picture reference; the callback may run at
     * once or later, when the network answers.
     */
    public void uploadSingel(String file, UploadSingleCallBack uploadSingleCallBack) {
        // Values starting with http are treated as already on the server and only lose the
        // thumbnail prefix, e.g. HOST_URL() + "v1/file/image/thumbnail?url=" + "a.jpg" becomes
        // "a.jpg"; an http value without that prefix passes unchanged.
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
                        // An empty data field counts as failure and is not cached.
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        // Network and server errors are also reported as null, which stops the
                        // chain in up.
                        super.onHandleError(code, msg);
                        uploadSingleCallBack.onSucess(null);
                    }
                });
            }
        }
    }

    /**
     * Uploads every entry of ff in order; a null or empty list reports the empty list at once.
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
     * Uploads the entry at count and calls itself again from that upload's callback, so uploads
     * never overlap.
     */
    private void up(final UploadCallBack uploadCallBack, final ArrayList<String> ff) {
        uploadSingel(ff.get(count), new UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                ++count;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    // Completion is judged by the number of URLs collected, e.g. with three
                    // entries the third success makes the size 3 and ends the chain, while a
                    // failure on the second calls onFailed with one URL collected and starts no
                    // further upload.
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
     * Wraps upLoadPictures, copying the result into sfiles and mapping failure to
     * callBack.onFaile.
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

    /**
     * An empty bean id selects creation, any other id selects modification.
     */
    @Override
    public void requestResult(final ArrayList<String> ff, final AddHouseFxReqBean newHouseReqBean, final FxGzFabuContract.IPageResultCallBack cllback) {
        if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
            // The create reply arrives as raw text and is parsed here: code 0 reports success with
            // a null result, any other code reports the int in the data field and the message
            // text; an empty reply triggers neither callback.
            NetUtil.getInstance().upFx(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (!StringUtil.isStringEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optInt("code") == 0) {
                            cllback.onResult(null);
                        } else {
                            cllback.onFailed(jsonObject.optInt("data"), jsonObject.optString("message"));
                        }
                    }
                }
            });
        } else {
            // Errors from the modify call pass their code and message straight to the page
            // callback.
            NetUtil.getInstance().modifyFx(getBaseFragment(), newHouseReqBean, new BaseObserver<BaseBean>() {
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
