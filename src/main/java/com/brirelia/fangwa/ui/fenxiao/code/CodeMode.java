/*
 * Uploads a list of image paths one at a time and then submits the AddHouseReqBean with the server
 * paths collected. up works through the sfiles queue, removing the head after each upload and
 * calling itself on the next path until the queue is empty. Paths that start with "http" are not
 * uploaded; only the relative part is kept. Both request methods clear the shared list and sfiles
 * first, so a new request resets any state left by the previous one.
 */
package com.brirelia.fangwa.ui.fenxiao.code;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouseReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class CodeMode extends BaseMode implements CodeContract.IPageMode {
    public CodeMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Server image paths in upload order. It is handed to the request bean as its photos.
     */
    ArrayList<String> list = new ArrayList();

    public interface CallBack {
        void onSucess();

        void onFailed(int code, String msg);

    }

    /**
     * Processes the head of sfiles, then either finishes with onSucess or recurses on the new
     * head. A failed upload ends the chain and later paths are not sent.
     */
    public void up(String file, CallBack callBack) {

        // Remote images are already uploaded: keep only their path, otherwise upload the local file
        if (file.startsWith("http")) {
            // Strips the thumbnail prefix. For example, HOST_URL() +
            // "v1/file/image/thumbnail?url=" + "a/b.jpg" becomes "a/b.jpg".
            list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                up(sfiles.get(0), callBack);
            }
        } else {

            // A failed upload stops the chain and is reported through callBack.onFailed.
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    // An empty response is skipped but the chain continues, so photos can end up
                    // shorter than the input list.
                    if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                        list.add(pictureResultBean.getData());
                    }

                    sfiles.remove(0);
                    if (sfiles.size() == 0) {
                        callBack.onSucess();
                    } else {
                        up(sfiles.get(0), callBack);
                    }

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    callBack.onFailed(code, msg);
                }
            });


        }


    }

    /**
     * Work queue of paths still to process. Its head is always the path currently being handled.
     */
    ArrayList<String> sfiles = new ArrayList<>();

    @Override
    public void requestResult(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, CodeContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        // ff needs at least one path; on an empty list, sfiles.get(0) throws
        // IndexOutOfBoundsException before any request is made.
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {

                newHouseReqBean.setPhotos(list);
                // A bean with no id is created with upSecondhand; one with an id is updated with
                // modifySecondhand.
                if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {


                    NetUtil.getInstance().upSecondhand(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);

                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFailed(code, msg);
                        }

                        // Business-level errors are passed on with their sub code and sub message
                        // instead of the top-level code.
                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                        }
                    });
                } else {
                    // This observer overrides only success and onHandleError, so sub-errors are
                    // left to BaseObserverSub's own handling.
                    NetUtil.getInstance().modifySecondhand(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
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
            public void onFailed(int code, String msg) {
                cllback.onFailed(code, msg);
            }
        });


    }

    @Override
    public void requestResultWt(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, CodeContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {

                newHouseReqBean.setPhotos(list);

                NetUtil.getInstance().upSecondhandWt(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        cllback.onResult(baseBean);

                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFailed(code, msg);
                    }


                });


            }

            @Override
            public void onFailed(int code, String msg) {
                cllback.onFailed(code, msg);
            }
        });


    }
}
