/*
 * Uploads four groups of images one file at a time, then submits the listing either as a new
 * record or as a change to an existing one. updateAll runs the groups strictly in sequence through
 * upLoadPictures, which walks a list by recursing from each upload callback. count and sfilesss
 * are shared by every group, so only one upload chain may run at a time. filesLocal keeps the
 * server URLs of local paths this instance has already uploaded.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LocalAddHsMode extends BaseMode implements LocalAddHsContract.IPageMode {
    /**
     * Uploaded URLs for each group, in the order of updateAll's arguments; updateAll clears them
     * when it starts.
     */
    ArrayList<String> filesList1 = new ArrayList<>();
    ArrayList<String> filesList2 = new ArrayList<>();
    ArrayList<String> filesList3 = new ArrayList<>();
    ArrayList<String> filesList4 = new ArrayList<>();
    /**
     * Index of the next file in the list that up is walking; upLoadPictures resets it.
     */
    int count = 0;
    /**
     * Collects the URLs of the current group. This same list object is handed to UploadCallBack,
     * so callers must copy it before the next group starts.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();
    /**
     * Maps a local file path to the URL the server returned for it, so a repeated submit skips
     * files that were already uploaded.
     */
    HashMap<String, String> filesLocal = new HashMap<>();
    public LocalAddHsMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Resolves one entry to a server URL and answers through onSucess, where null means failure.
     * Entries that start with "http" are already remote: the host's thumbnail prefix is stripped
     * and the rest is returned without a network call.
     */
    public void uploadSingel(String file,UploadSingleCallBack uploadSingleCallBack) {
        if (file.startsWith("http")){
            String url = file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        }else {
            // Reuses the URL from an earlier upload of this path, if there is one.
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)) {
                uploadSingleCallBack.onSucess(url);
            } else {
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            // Only a non-empty server URL is cached, so an empty reply is tried
                            // again on the next submit.
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // An error is reported as a null URL, which up turns into a failure of the
                        // whole group.
                        uploadSingleCallBack.onSucess(null);
                    }
                });
            }
        }

    }
    /**
     * Starts a fresh walk over ff; a null or empty list succeeds at once with an empty list.
     */
    public void upLoadPictures(ArrayList<String> ff, UploadCallBack uploadCallBack){
        count = 0;
        sfilesss.clear();
        if (ff != null && ff.size() > 0) {
            up(uploadCallBack, ff);
        } else {
            uploadCallBack.onSucess(sfilesss);
        }
    }

    /**
     * Uploads ff[count], then recurses from the callback for the next file, so the uploads run one
     * after another. Example: for [a, b], a yields a URL, sfilesss holds 1 of 2, and up runs again
     * for b; after b it holds 2 of 2 and onSucess fires. A null or empty URL ends the walk with
     * onFailed, and later files are not tried.
     */
    private void up(UploadCallBack uploadCallBack, ArrayList<String> ff) {
        uploadSingel(ff.get(count), new UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                count++;
                if (!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);
                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    } else {
                        up(uploadCallBack, ff);
                    }
                } else {
                    uploadCallBack.onFailed();
                }
            }
        });
    }
    public interface UploadSingleCallBack{
        void onSucess(String url);
    }
    public interface UploadCallBack{
        void onSucess(ArrayList<String> p);
        void onFailed();
    }

    /**
     * Uploads f1 to f4 in nested order and returns the four URL lists. The first group that fails
     * ends the chain with onFaile, and the later groups are skipped.
     */
    public void updateAll(ArrayList<String> f1, ArrayList<String> f2, ArrayList<String> f3, ArrayList<String> f4, CallBack callBack) {
        filesList1.clear();
        filesList2.clear();
        filesList3.clear();
        filesList4.clear();
        upLoadPictures(f1, new UploadCallBack() {
            @Override
            public void onSucess(ArrayList<String> ff) {
                // The copy must be made now: the next upLoadPictures clears sfilesss, which is the
                // very list passed in as ff.
                filesList1.addAll(ff);
                upLoadPictures( f2, new UploadCallBack() {
                    @Override
                    public void onSucess(ArrayList<String> ff) {
                        filesList2.addAll(ff);
                        upLoadPictures( f3, new UploadCallBack() {
                            @Override
                            public void onSucess(ArrayList<String> ff) {
                                filesList3.addAll(ff);
                                upLoadPictures( f4, new UploadCallBack() {
                                    @Override
                                    public void onSucess(ArrayList<String> ff) {
                                        filesList4.addAll(ff);
                                        // The four lists passed here are this instance's fields,
                                        // not copies.
                                        callBack.onSucess(filesList1,filesList2,filesList3,filesList4);
                                    }

                                    @Override
                                    public void onFailed() {
                                        callBack.onFaile();
                                    }
                                });
                            }

                            @Override
                            public void onFailed() {
                                callBack.onFaile();
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        callBack.onFaile();
                    }
                });

            }

            @Override
            public void onFailed() {
                callBack.onFaile();
            }
        });



    }

    @Override
    public void requestResult(boolean isModify, ArrayList<String> photosList, ArrayList<String> contractsList, ArrayList<String> certificatePhotosList, ArrayList<String> exclusivePhotosList, AddLocalHouseNewReqBean addLocalHouseNewReqBean, LocalAddHsContract.IPageResultCallBack cllback) {
        // An upload failure becomes onFailed with code -1; otherwise the bean is filled in and
        // sent.
        updateAll(photosList, contractsList, certificatePhotosList, exclusivePhotosList, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> f1, ArrayList<String> f2, ArrayList<String> f3, ArrayList<String> f4) {
                // For a new listing, the uploaded URL lists replace whatever the bean held.
                if (!isModify) {
                    addLocalHouseNewReqBean.setPhotos(f1);
                    addLocalHouseNewReqBean.setContracts(f2);
                    addLocalHouseNewReqBean.setCertificatePhotos(f3);
                    addLocalHouseNewReqBean.setExclusivePhotos(f4);
                    // Server errors arrive either as a code and message or as a sub-code in
                    // BaseBeanSub.Sub; both are relayed to cllback.onFailed.
                    NetUtil.getInstance().upLocalNew(getBaseFragment(), addLocalHouseNewReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);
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
                } else {

                    // When modifying, the new URLs are appended to the lists the bean already
                    // holds instead of replacing them, so the bean is changed in place before the
                    // request.
                    addLocalHouseNewReqBean.getPhotos().addAll(f1);
                    addLocalHouseNewReqBean.getContracts().addAll(f2);
                    addLocalHouseNewReqBean.getCertificatePhotos().addAll(f3);
                    addLocalHouseNewReqBean.getExclusivePhotos().addAll(f4);
                    NetUtil.getInstance().modifyLocalNewh(getBaseFragment(), addLocalHouseNewReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);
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
            }

            @Override
            public void onFaile() {
                // Code -1 marks a failed image upload rather than a server reply.
                cllback.onFailed(-1, "上传图片失败");
            }
        });

    }
    public interface CallBack {
        void onSucess(ArrayList<String> f1, ArrayList<String> f2, ArrayList<String> f3, ArrayList<String> f4);
        void onFaile();
    }

}
