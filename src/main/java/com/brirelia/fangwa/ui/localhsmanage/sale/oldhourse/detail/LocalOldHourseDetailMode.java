/*
 * Runs the network calls behind the detail screen: it loads the house detail or its system detail,
 * fetches first and later pages of four record lists, and saves contract, certificate and
 * exclusive-agreement photos. A photo save goes update, upLoadPictures, up, uploadSingel. It turns
 * each photo into a server URL one at a time, then sends the URL list in a modify request. The
 * upload chain keeps its progress in shared fields (count, sfilesss, filesList1), so one photo
 * save has to finish before another starts. filesLocal keeps uploaded URLs by local path for the
 * life of this object.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.detail;

import com.brirelia.fangwa.bean.LocalOldHourseBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.CallProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.CertificateModifyBean;
import com.brirelia.fangwa.net.RequstBean.ContractsModifyBean;
import com.brirelia.fangwa.net.RequstBean.KeyRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.LODetailResultBean;
import com.brirelia.fangwa.net.RequstBean.LocalOldHouseResultBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordReqBean;
import com.brirelia.fangwa.net.RequstBean.ProcessRecordResultBean;
import com.brirelia.fangwa.net.RequstBean.SignReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each of the four lists keeps its own page counter, starting at 1 as if the first page were
 * already loaded. A counter advances only after a successful more-request; first-page requests
 * always send page 1 and set it back to 1 on success.
 */
public class LocalOldHourseDetailMode extends BaseMode implements LocalOldHourseDetailContract.IPageMode {
    int processPage = 1;
    /**
     * Every list asks for three rows per page, on the first request and on each more-request
     * alike.
     */
    int ProcessLimit = 3;


    int callprocessPage = 1;
    int callProcessLimit = 3;


    int systemPage = 1;
    int systemLimit = 3;

    int keyPage = 1;
    int keyLimit = 3;
    /**
     * This is the URL list handed to CallBack.onSucess. update clears and refills the same list,
     * so a callback that keeps it sees it change on the next save.
     */
    ArrayList<String> filesList1 = new ArrayList<>();
    /**
     * Index of the next photo that up() sends. upLoadPictures resets it to 0.
     */
    int count = 0;
    /**
     * Being final, this list object is only cleared and refilled. It is the list that
     * UploadCallBack.onSucess receives.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();

    /**
     * Maps a local file path to the URL the server returned for it. This class never clears it, so
     * a photo uploaded once, even in a save that later failed, is not uploaded again.
     */
    HashMap<String, String> filesLocal = new HashMap<>();

    public LocalOldHourseDetailMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(boolean my, String id, LocalOldHourseDetailContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().loDetail(getBaseFragment(), id, new BaseObserver<LODetailResultBean>() {

            @Override
            public void onHandleSuccess(LODetailResultBean newHouseDetailResultBean) {
                // getData() is passed on as it is, so a success with no data also reaches the
                // caller as null.
                cllback.onResult(newHouseDetailResultBean.getData());
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // A failure still goes through onResult, with null, after the base observer's own
                // error handling.
                cllback.onResult(null);
            }
        });
    }
    @Override
    public void requestSystemResult(boolean my, String id, LocalOldHourseDetailContract.IPageResultCallBack cllback) {
        // The same as requestResult but against the system-detail endpoint. my is not sent here
        // either.
        NetUtil.getInstance().loSystemDetail(getBaseFragment(), id, new BaseObserver<LODetailResultBean>() {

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
    public void requestUpContractsPhotosResult(String id, ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback) {
        // Photos are uploaded before any save request. The save below runs only once every photo
        // has a URL.
        update(photos, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> filesList1) {
                ContractsModifyBean  contractsModifyBean=new ContractsModifyBean();
                // id must parse as a decimal long. Otherwise Long.valueOf throws
                // NumberFormatException inside this callback, after the photos were already
                // uploaded.
                contractsModifyBean.setId(Long.valueOf(id));
                contractsModifyBean.setHouseType("10");
                contractsModifyBean.setContracts(filesList1);
                NetUtil.getInstance().localContractsModify(getBaseFragment(), contractsModifyBean, new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        // The save returns no house data, so success is reported with a null bean.
                        cllback.onResult(null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // A general request error passes on its own code and message.
                        cllback.onFailed(code, msg);
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        // A sub-error from BaseBeanSub passes on its sub-code and sub-message
                        // instead.
                        cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });

            }

            @Override
            public void onFaile() {
                // Upload failures share code -1 and a fixed message, and no save request is sent.
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

    @Override
    public void requestUpCertificatePhotosResult(String id, ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback) {
        // Follows the same flow as the contract photos, but with the certificate endpoint and
        // field.
        update(photos, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> filesList1) {
                CertificateModifyBean modifyBean=new CertificateModifyBean();
                modifyBean.setId(Long.valueOf(id));
                modifyBean.setHouseType("10");
                modifyBean.setCertificatePhotos(filesList1);
                NetUtil.getInstance().localCertificateModify(getBaseFragment(), modifyBean, new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        cllback.onResult(null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFailed(code, msg);
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });

            }

            @Override
            public void onFaile() {
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

    /**
     * The exclusive-agreement request for an upload from a detail page (house type "10" sale, "11"
     * lease). Only an exclusive house offers this upload, so exclusive is sent as "0" (是), as the
     * sign page sends it; the other exclusive fields are sent as the house has them.
     */
    public static SignReqBean exclusiveReq(LocalOldHourseBean hb, String houseType, ArrayList<String> photos) {
        SignReqBean signReqBean = new SignReqBean();
        signReqBean.setId(hb.getId());
        signReqBean.setExclusiveEndDate(hb.getExclusiveEndDate());
        signReqBean.setExclusive("0");
        if (hb.getExclusiveUserResponse() != null) {
            signReqBean.setExclusivePerson(hb.getExclusiveUserResponse().getName());
            signReqBean.setExclusiveUserId(hb.getExclusiveUserResponse().getId());
        }
        signReqBean.setExclusiveStartDate(hb.getExclusiveStartDate());
        signReqBean.setHouseType(houseType);
        signReqBean.setExclusivePhotos(photos);
        return signReqBean;
    }

    @Override
    public void requestUpExclusivePhotosResult(LocalOldHourseBean hb, ArrayList<String> photos, LocalOldHourseDetailContract.IPageResultCallBack cllback) {
        update(photos, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> filesList1) {
                // The request carries the uploaded URLs, not the paths the caller passed, and
                // house type "10".
                NetUtil.getInstance().localExclusiveModify(getBaseFragment(), exclusiveReq(hb, "10", filesList1), new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        cllback.onResult(null);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFailed(code, msg);
                    }

                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                    }
                });

            }

            @Override
            public void onFaile() {
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

    @Override
    public void requestMoreProcessResult(int size, String houseId, LocalOldHourseDetailContract.IPageProcessResultCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        // After the first page processPage is 1, so this asks for page 2. A success makes the
        // counter 2, and the next call asks for page 3.
        reqBean.setPage(processPage + 1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(ProcessLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), reqBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                processPage++;
                // For example, with 3 rows shown, 3 fetched and a total of 7, the sum is 6 < 7, so
                // hasmore is true. On the next call 6 + 1 = 7 is not < 7, so hasmore is false.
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
    public void requestCallProcessResult(String houseId, LocalOldHourseDetailContract.IPageCallProcessResultCallBack cllback) {
        CallProcessRecordReqBean reqBean = new CallProcessRecordReqBean();
        // A first-page request always asks for page 1, whatever the counter holds.
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(callProcessLimit);
        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), reqBean, new BaseObserver<CallProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(CallProcessRecordResultBean resultBean) {
                callprocessPage = 1;
                // hasmore is always true here, even when the first page already holds every row.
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
    public void requestCallMoreProcessResult(int size, String houseId, LocalOldHourseDetailContract.IPageCallProcessResultCallBack callback) {
        CallProcessRecordReqBean reqBean = new CallProcessRecordReqBean();
        // Uses the same counter-plus-one paging and hasmore sum as requestMoreProcessResult, here
        // for call records.
        reqBean.setPage(callprocessPage + 1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(callProcessLimit);
        NetUtil.getInstance().localCallProcessQuery(getBaseFragment(), reqBean, new BaseObserver<CallProcessRecordResultBean>() {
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
    public void requestSystemResult(String houseId, LocalOldHourseDetailContract.IPageSystemResultCallBack callback ) {
        // The system list is queried with a ProcessRecordReqBean, as the key list is too.
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(systemLimit);
        NetUtil.getInstance().localSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
            @Override
            public void onHandleSuccess(LocalOldHouseResultBean resultBean) {
                systemPage = 1;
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
    public void requestKeyResult(String houseId, LocalOldHourseDetailContract.IPageKeyResultCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(getBaseFragment(), reqBean, new BaseObserver<KeyRecordResultBean>() {
            @Override
            public void onHandleSuccess(KeyRecordResultBean resultBean) {
                keyPage = 1;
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
    public void requestMoreSystemResult(int size, String houseId, LocalOldHourseDetailContract.IPageSystemResultCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        // Uses the same paging and hasmore rule as the process list, with its own counter
        // systemPage.
        reqBean.setPage(systemPage + 1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(systemLimit);
        NetUtil.getInstance().localSystemQuery(getBaseFragment(), reqBean, new BaseObserver<LocalOldHouseResultBean>() {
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
    public void requestMoreKeyResult(int size, String houseId, LocalOldHourseDetailContract.IPageKeyResultCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        // Uses the same paging and hasmore rule, with its own counter keyPage.
        reqBean.setPage(keyPage + 1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(keyLimit);
        NetUtil.getInstance().localKeyQuery(getBaseFragment(), reqBean, new BaseObserver<KeyRecordResultBean>() {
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
    public void requestProcessResult(String houseId, LocalOldHourseDetailContract.IPageProcessResultCallBack callback) {
        ProcessRecordReqBean reqBean = new ProcessRecordReqBean();
        reqBean.setPage(1);
        reqBean.setHouseId(houseId);
        reqBean.setHouseType("10");
        reqBean.setLimit(ProcessLimit);
        NetUtil.getInstance().localProcessQuery(getBaseFragment(), reqBean, new BaseObserver<ProcessRecordResultBean>() {
            @Override
            public void onHandleSuccess(ProcessRecordResultBean resultBean) {
                // Only a successful first page resets the counter, so a failed refresh leaves the
                // counter where the last more-request put it.
                processPage = 1;
                callback.onResult(resultBean, true);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                callback.onFailed(code, msg);
            }
        });


    }

    /**
     * Turns one photo into a server URL in one of three ways: an http link is converted at once, a
     * cached local path reuses its URL, and any other path is uploaded. On failure it calls
     * onSucess(null), because the callback has no failure method.
     */
    public void uploadSingel(String file, LocalOldHourseDetailMode.UploadSingleCallBack uploadSingleCallBack) {
        if (file.startsWith("http")) {
            // Removes the host's thumbnail prefix, so a thumbnail link becomes the URL that
            // followed "url=". An http link without that prefix passes through unchanged.
            String url = file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        } else {
            // A path seen before reuses its stored URL instead of being uploaded again.
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)) {
                uploadSingleCallBack.onSucess(url);
            } else {
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            // Only a non-empty URL is cached, so a failed or empty upload is tried
                            // again on the next save.
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            // An empty server result counts as failure, since up() treats a null
                            // URL as failure.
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
     * Resets the shared progress before starting. With a null or empty list it reports success at
     * once with an empty list, so the save request is still sent.
     */
    public void upLoadPictures(ArrayList<String> ff, LocalOldHourseDetailMode.UploadCallBack uploadCallBack) {
        count = 0;
        sfilesss.clear();
        if (ff != null && ff.size() > 0) {
            up(uploadCallBack, ff);
        } else {
            uploadCallBack.onSucess(sfilesss);
        }
    }


    /**
     * Handles one photo per call and goes on from the callback, so the uploads run one after
     * another in list order. For example, with 3 paths the list reaches sizes 1 and 2 and recurses
     * each time, and at size 3 it reports success. The size check works because each successful
     * step adds exactly one URL.
     */
    private void up(LocalOldHourseDetailMode.UploadCallBack uploadCallBack, ArrayList<String> ff) {
        uploadSingel(ff.get(count), new LocalOldHourseDetailMode.UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                // count moves on for every result, including a failed one. upLoadPictures resets
                // it before the next chain.
                count++;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else {
                        up(uploadCallBack, ff);
                    }
                } else {
                    // The first failure ends the chain, and later photos are not tried. URLs
                    // already stored in filesLocal are kept for a retry.
                    uploadCallBack.onFailed();
                }
            }
        });
    }

    /**
     * Wraps upLoadPictures for the three save methods. It copies the uploaded URLs into filesList1
     * and passes that field list on.
     */
    public void update(ArrayList<String> f1, final LocalOldHourseDetailMode.CallBack callBack) {
        filesList1.clear();
        upLoadPictures(f1, new LocalOldHourseDetailMode.UploadCallBack() {
            @Override
            public void onSucess(ArrayList<String> files) {
                filesList1.addAll(files);
                callBack.onSucess(filesList1);
            }

            @Override
            public void onFailed() {
                callBack.onFaile();
            }
        });

    }

    public interface UploadCallBack {
        void onSucess(ArrayList<String> files);

        void onFailed();
    }

    /**
     * There is only a success method: a null or empty url is how uploadSingel signals that this
     * photo failed.
     */
    public interface UploadSingleCallBack {
        void onSucess(String url);

    }

    /**
     * The form that update's callers see: the full URL list on success, or onFaile if any photo
     * failed.
     */
    public interface CallBack {
        void onSucess(ArrayList<String> files);
        void onFaile();
    }
}
