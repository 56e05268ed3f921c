/*
 * Loads the detail of a lease listing and its four paged record lists (process, system, key and
 * call process) through NetUtil, and uploads photos for an exclusive agreement before sending the
 * modify request. Each first-page request asks for page 1. Each load-more request asks for the
 * stored page plus one, advances the stored page only once the server answers, and reports whether
 * more remain by comparing the items shown so far with the server total. Photo upload runs one
 * file at a time through upLoadPictures, up and uploadSingel, which share count, sfilesss and the
 * filesLocal cache, so a second batch must not start before the first ends.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.detail;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail.LocalOldHourseDetailMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LocalLeaseHourseDetailMode extends BaseMode implements LocalLeaseHourseDetailContract.IPageMode {
    /**
     * Load-more page counters: each holds the last page fetched and starts at 1 to match the
     * first-page request. A counter is raised only by a successful load-more response. Each limit
     * sets the page size for every request on that list, so the first and later pages use the same
     * size.
     */
    int processPage=1;
    int ProcessLimit=3;
    int systemPage=1;
    int systemLimit=3;
    int keyPage=1;
    int keyLimit=3;
    int callprocessPage=1;
    int callProcessLimit=3;

    /**
     * Receives the final server paths in update; it is cleared at the start of each update and
     * then handed to that update's callback.
     */
    ArrayList<String> filesList1 = new ArrayList<>();
    /**
     * Index of the next file for up to upload; upLoadPictures resets it to 0.
     */
    int count = 0;

    public LocalLeaseHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }



    @Override
    public void requestResult(boolean my, String id, final LocalLeaseHourseDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().loadLeaseDetail(getBaseFragment(), id, new BaseObserver<LODetailResultBean>() {
            @Override
            public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });

    }

    @Override
    public void requestSystemResult(boolean my, String id, final LocalLeaseHourseDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().leaseSystemDetail(getBaseFragment(), id, new BaseObserver<LODetailResultBean>() {
            @Override
            public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });

    }

    @Override
    public void requestMoreProcessResult(int size, String houseId,final LocalLeaseHourseDetailContract.IPageProcessResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(processPage+1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(ProcessLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), callMeBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                // The counter advances only here, so a failed request leaves it alone and the same
                // page is asked for again on the next try.
                processPage++;
                int total = size + resultBean.getData().getItems().size();
                callback.onResult(resultBean, total < resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }

    @Override
    public void requestSystemResult(String houseId,final LocalLeaseHourseDetailContract.IPageSystemResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(systemLimit);
        NetUtil.getInstance().leaseSystemQuery(getBaseFragment(), callMeBean, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                callback.onResult(resultBean, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }
    @Override
    public void requestKeyResult(String houseId,final LocalLeaseHourseDetailContract.IPageKeyResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(getBaseFragment(), callMeBean, new BaseObserver<KeyRecordResultBean>() {
            @Override
            public void onHandleSuccess(KeyRecordResultBean resultBean) {
                callback.onResult(resultBean, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onResult(null,false);
            }
        });
    }

    @Override
    public void requestMoreSystemResult(int size, String houseId, final LocalLeaseHourseDetailContract.IPageSystemResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(systemPage+1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(systemLimit);
        NetUtil.getInstance().leaseSystemQuery(getBaseFragment(), callMeBean, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                systemPage++;
                int total = size + resultBean.getData().getItems().size();
                callback.onResult(resultBean, total < resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }

    @Override
    public void requestMoreKeyResult(int size, String houseId, final LocalLeaseHourseDetailContract.IPageKeyResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(keyPage+1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(getBaseFragment(), callMeBean, new BaseObserver<KeyRecordResultBean>() {
            @Override
            public void onHandleSuccess(KeyRecordResultBean resultBean) {
                keyPage++;
                int total = size + resultBean.getData().getItems().size();
                callback.onResult(resultBean, total < resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }
    @Override
    public void requestMoreCallProcessResult(int size, String houseId, final LocalLeaseHourseDetailContract.IPageCallProcessResultCallBack callback) {
        CallProcessRecordReqBean callMeBean=new CallProcessRecordReqBean();
        callMeBean.setPage(callprocessPage+1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(callProcessLimit);
        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), callMeBean, new BaseObserver<CallProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(CallProcessRecordResultBean resultBean) {
                callprocessPage++;
                int total = size + resultBean.getData().getItems().size();
                callback.onResult(resultBean, total < resultBean.getData().getTotal());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }

    @Override
    public void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> photos, final LocalLeaseHourseDetailContract.IPageResultCallBack callback) {
        update(photos, new LocalOldHourseDetailMode.CallBack() {
            @Override
            public void onSucess(ArrayList<String> files) {
                NetUtil.getInstance().leaseExclusiveModify(getBaseFragment(), LocalOldHourseDetailMode.exclusiveReq(hb, "11", files), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        callback.onFailed(code, msg);
                    }

                    // Handles responses that carry a sub code; that sub code and its message are
                    // passed on as the failure.
                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        callback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });
            }

            @Override
            public void onFaile() {
                callback.onFailed(-1, "上传图片失败");
            }
        });
    }

    @Override
    public void requestCallProcessResult(String houseId,LocalLeaseHourseDetailContract.IPageCallProcessResultCallBack cllback) {
        CallProcessRecordReqBean callMeBean=new CallProcessRecordReqBean();
        callMeBean.setPage(1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(callProcessLimit);

        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), callMeBean, new BaseObserver<CallProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(CallProcessRecordResultBean resultBean) {
                cllback.onResult(resultBean, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onFailed(code, msg);
            }
        });
    }

    @Override
    public void requestProcessResult(String houseId, final LocalLeaseHourseDetailContract.IPageProcessResultCallBack callback) {
        ProcessRecordReqBean callMeBean=new ProcessRecordReqBean();
        callMeBean.setPage(1);
        callMeBean.setHouseId(houseId);
        callMeBean.setHouseType("11");
        callMeBean.setLimit(ProcessLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), callMeBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                callback.onResult(resultBean, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });
    }

    // Remote images are reused by stripping the thumbnail prefix; local files are uploaded once and cached
    public void uploadSingel(String file, final LocalOldHourseDetailMode.UploadSingleCallBack  uploadSingleCallBack) {
        // Answers only through onSucess, with null meaning failure. If a path starting with http
        // does not contain the thumbnail prefix built from HOST_URL, replace leaves it unchanged
        // and the whole string is returned as the server path, with no network call.
        if (file.startsWith("http")){
            String url = file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        }    else {
            // filesLocal maps a local path to the server path from an earlier upload in this
            // object, so a retry after a partial failure skips the files already sent.
            String url=filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)){
                uploadSingleCallBack.onSucess(url);
            }else {
                File f = new File(file);
                NetUtil.getInstance().uploadImg(getBaseFragment(), f, new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        // Empty data is treated like an error: null goes back and nothing is
                        // cached, so the file is uploaded again on the next attempt.
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())){
                            filesLocal.put(file,pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        }else {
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
     * Callback for one file; url is the server path, or null when the file could not be resolved.
     */
    public interface UploadSingleCallBack{
        public void onSucess(String url) ;

    }


    public interface  UploadCallBack{
        void onSucess(ArrayList<String> files);
        void onFailed();
    }

    /**
     * sfilesss collects server paths in upload order for the running batch. filesLocal lasts as
     * long as this object and is not cleared anywhere in this class.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();
    HashMap<String,String> filesLocal=new HashMap<>();
    /**
     * Starts a batch by resetting count and sfilesss, then uploads the files in order through up.
     * A null or empty list succeeds at once with an empty list. The list passed to onSucess is
     * sfilesss itself, which the next batch clears, so callers must copy it as update does.
     */
    public void upLoadPictures(final ArrayList<String> ff, final LocalOldHourseDetailMode.UploadCallBack  uploadCallBack) {
        count = 0;
        sfilesss.clear();
        if (ff != null && ff.size() > 0) {
            up(uploadCallBack,ff);
        } else {
            uploadCallBack.onSucess(sfilesss);
        }
    }

    /**
     * Uploads ff[count]. On a non-empty url it adds the url, then either finishes, once sfilesss
     * holds one path per input, or recurses for the next file. Example: three files give three
     * uploads in sequence, with onSucess after the third. If the second returns null, onFailed
     * fires once and the third file is not tried.
     */
    private void up(final LocalOldHourseDetailMode.UploadCallBack uploadCallBack,final ArrayList<String> ff){
        uploadSingel(ff.get(count), new LocalOldHourseDetailMode.UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                count++;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else {
                        up(uploadCallBack,ff);
                    }
                } else {
                    uploadCallBack.onFailed();
                }
            }
        });
    }

    public interface  CallBack{
        void onSucess(ArrayList<String> files);
        void onFaile();
    }

    /**
     * Clears filesList1, runs upLoadPictures and copies its result into filesList1 before passing
     * it on, so the caller does not hold the list that upLoadPictures clears when it next starts.
     */
    public void update(ArrayList<String> f1,  final LocalOldHourseDetailMode.CallBack callBack) {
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
}
