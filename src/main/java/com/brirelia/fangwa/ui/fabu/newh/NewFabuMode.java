/*
 * Uploads seven groups of new-house photos one group after another and then submits or updates the
 * listing bean. Each path goes through uploadSingel, which strips the server thumbnail prefix from
 * http addresses, reuses a cached reference from filesLocal for local files already uploaded, or
 * uploads the file. upLoadPictures and up walk one group using the shared count and sfilesss, and
 * updateAll chains the seven groups, copying each result before the next group reuses sfilesss.
 * Any image failure stops the chain and ends in onFailed with code -1, while success fills the
 * bean's photo fields and sends it.
 */
package com.brirelia.fangwa.ui.fabu.newh;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddHouseNewReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class NewFabuMode extends BaseMode implements NewFabuContract.IPageMode {
    public NewFabuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Resolves one path to a server reference and reports it through onSucess; a null argument
     * means the image could not be resolved, since the callback has no separate failure method.
     */
    public void uploadSingel(final String file, final UploadSingleCallBack uploadSingleCallBack) {
        if (file.startsWith("http")) {
            // Example: with HOST_URL() returning H, H + "v1/file/image/thumbnail?url=x.jpg" yields
            // "x.jpg"; an http address not containing that prefix is passed on unchanged.
            String url = file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        } else {
            // Local paths are looked up in filesLocal first, so a retry after a failed submit does
            // not upload images that already succeeded.
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url))
                uploadSingleCallBack.onSucess(url);
            else
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                            // Only non-empty results are cached; an empty result is reported as
                            // null, which up treats as a failure.
                            filesLocal.put(file, pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        } else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        // Errors are also reported as null, after the base handler runs.
                        uploadSingleCallBack.onSucess(null);
                    }
                });
        }
    }

    /**
     * Uploads one group in order and returns its references. count and sfilesss are reset here, so
     * only one group can be in progress at a time; an empty or null group finishes at once with
     * the empty sfilesss.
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
     * Handles the path at index count and recurses from the callback, so uploads run one at a
     * time. A path only advances on success, so after each success sfilesss.size() equals count,
     * and the group ends when that size matches ff.size(). Example: for [a.jpg, b.jpg] the first
     * success gives size 1 of 2 and recurses, and the second gives 2 of 2 and calls onSucess.
     */
    private void up(final UploadCallBack uploadCallBack, final ArrayList<String> ff) {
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
                    // One failed image fails the whole group; the references gathered so far stay
                    // in sfilesss but are not delivered.
                    uploadCallBack.onFailed();
                }
            }
        });
    }

    /**
     * Per-group results for updateAll, in the same order as the parameters of CallBack.onSucess.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    ArrayList<String> sfileswz = new ArrayList<>();
    ArrayList<String> sfileshb = new ArrayList<>();
    ArrayList<String> sfilessj = new ArrayList<>();
    ArrayList<String> sfilespt = new ArrayList<>();
    ArrayList<String> sfilesyb = new ArrayList<>();
    ArrayList<String> sfileshx = new ArrayList<>();

    /**
     * Uploads the seven groups strictly in parameter order, starting each group from the previous
     * group's success callback. The first failure calls onFaile once and stops the chain, so later
     * groups are not uploaded.
     */
    public void updateAll(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                          ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                          ArrayList<String> ffhx, final CallBack callBack) {
        // Cleared so results from an earlier call do not carry over.
        sfiles.clear();
        sfileswz.clear();
        sfileshb.clear();
        sfilessj.clear();
        sfilespt.clear();
        sfilesyb.clear();
        sfileshx.clear();
        upLoadPictures(ff, new UploadCallBack() {
            @Override
            public void onSucess(ArrayList<String> ff) {
                // The argument here is sfilesss itself, so it must be copied before the next
                // upLoadPictures call clears it; the same holds in each nested callback below.
                sfiles.addAll(ff);
                upLoadPictures(ffwz, new UploadCallBack() {
                    @Override
                    public void onSucess(ArrayList<String> ffwz) {
                        sfileswz.addAll(ffwz);
                        upLoadPictures(ffhb, new UploadCallBack() {
                            @Override
                            public void onSucess(ArrayList<String> ffhb) {
                                sfileshb.addAll(ffhb);
                                upLoadPictures(ffsj, new UploadCallBack() {
                                    @Override
                                    public void onSucess(ArrayList<String> ffsj) {
                                        sfilessj.addAll(ffsj);
                                        upLoadPictures(ffpt, new UploadCallBack() {
                                            @Override
                                            public void onSucess(ArrayList<String> ffpt) {
                                                sfilespt.addAll(ffpt);
                                                upLoadPictures(ffyb, new UploadCallBack() {
                                                    @Override
                                                    public void onSucess(ArrayList<String> ffyb) {
                                                        sfilesyb.addAll(ffyb);
                                                        upLoadPictures(ffhx, new UploadCallBack() {
                                                            @Override
                                                            public void onSucess(ArrayList<String> ffhx) {
                                                                sfileshx.addAll(ffhx);
                                                                // The seven field lists themselves are passed on,
                                                                // and the request methods store them in the bean.
                                                                callBack.onSucess(sfiles, sfileswz, sfileshb,
                                                                        sfilessj, sfilespt, sfilesyb, sfileshx);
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

    /**
     * Uploads all groups, stores each group's references in its photo field, then chooses the
     * endpoint: an empty id goes to upNew, and any other id goes to modifyNew.
     */
    @Override
    public void requestResult(final ArrayList<String> ff, final ArrayList<String> ffwz, final ArrayList<String> ffhb,
                              final ArrayList<String> ffsj, final ArrayList<String> ffpt, final ArrayList<String> ffyb
            , final ArrayList<String> ffhx,
                              final AddHouseNewReqBean newHouseReqBean, final NewFabuContract.IPageResultCallBack cllback) {

        updateAll(ff, ffwz, ffhb, ffsj, ffpt, ffyb, ffhx, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                                 ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                                 ArrayList<String> ffhx) {
                newHouseReqBean.setPhotoEffectss(ff);
                newHouseReqBean.setPhotoLocations(ffwz);
                newHouseReqBean.setPhotoPictorials(ffhb);
                newHouseReqBean.setPhotoDiagrams(ffsj);
                newHouseReqBean.setPhotoSupports(ffpt);
                newHouseReqBean.setPhotoSamples(ffyb);
                newHouseReqBean.setPhotoLayouts(ffhx);
                if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
                    NetUtil.getInstance().upNew(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);
                        }

                        // Both error paths forward to cllback after the base handler;
                        // onHandleErrorSub passes on the sub code and sub message.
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
                    NetUtil.getInstance().modifyNew(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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

            // An image failure is reported with code -1 and a fixed message, and the bean is not
            // sent.
            @Override
            public void onFaile() {
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

    /**
     * Same upload and field assignment as requestResult, but the bean always goes to upNewWt
     * whatever its id.
     */
    @Override
    public void requestResultWt(final ArrayList<String> ff, final ArrayList<String> ffwz, final ArrayList<String> ffhb,
                                final ArrayList<String> ffsj, final ArrayList<String> ffpt, final ArrayList<String> ffyb
            , final ArrayList<String> ffhx,
                                final AddHouseNewReqBean newHouseReqBean, final NewFabuContract.IPageResultCallBack cllback) {
        updateAll(ff, ffwz, ffhb, ffsj, ffpt, ffyb, ffhx, new CallBack() {
            @Override
            public void onSucess(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                                 ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                                 ArrayList<String> ffhx) {
                newHouseReqBean.setPhotoEffectss(ff);
                newHouseReqBean.setPhotoLocations(ffwz);
                newHouseReqBean.setPhotoPictorials(ffhb);
                newHouseReqBean.setPhotoDiagrams(ffsj);
                newHouseReqBean.setPhotoSupports(ffpt);
                newHouseReqBean.setPhotoSamples(ffyb);
                newHouseReqBean.setPhotoLayouts(ffhx);
                NetUtil.getInstance().upNewWt(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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

            @Override
            public void onFaile() {
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

    /**
     * Index of the next path in the group being uploaded by up.
     */
    int count = 0;
    /**
     * Results of the current group; the same list object is handed to every UploadCallBack, so its
     * contents change on the next upLoadPictures call.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();

    /**
     * Maps a local file path to the reference returned by its upload; it lives as long as this
     * model and is only added to here, never cleared.
     */
    HashMap<String, String> filesLocal = new HashMap<>();

    /**
     * Final result of updateAll: onSucess with seven lists, or onFaile after the first group
     * failure.
     */
    public interface CallBack {
        void onSucess(ArrayList<String> ff, ArrayList<String> ffwz, ArrayList<String> ffhb,
                      ArrayList<String> ffsj, ArrayList<String> ffpt, ArrayList<String> ffyb,
                      ArrayList<String> ffhx);

        void onFaile();
    }

    public interface UploadSingleCallBack {
        void onSucess(String ff);
    }

    public interface UploadCallBack {
        void onSucess(ArrayList<String> ff);

        void onFailed();
    }

}
