/*
 * Uploads a form's photos one at a time and then submits the bus listing bean. requestResult and
 * requestResultWt reset two shared lists and queue the photo paths in sfiles. They then call up,
 * which consumes the queue from its head and collects server paths in list. When the queue
 * empties, the collected paths become the bean's photos and the bean goes to a create, modify or
 * Wt submit call. Each outcome is forwarded to the presenter's callback, and one request must
 * finish before the next starts because the lists are shared.
 */
package com.brirelia.fangwa.ui.fabu.bus;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHousebusReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class BFabuMode extends BaseMode implements BFabuContract.IPageMode {
    /**
     * Server-side photo paths gathered in upload order; they become the bean's photos.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Pending paths: index 0 is the file that up is currently handling, and each finished step
     * removes it.
     */
    ArrayList<String> sfiles = new ArrayList<>();

    public BFabuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * 上传照片
     *
     * @param listass 原始的文件列表
     */

    public void up(ArrayList<String> listass, String file, final CallBack callBack) {
        // Empty input ends at once with success, so a caller may pass a null file when the list is
        // empty.
        if (listass == null || listass.size() == 0) {
            callBack.onSucess();
            return;
        }
        // Paths already on the server are not uploaded again; only their relative part is kept.
        if (file.startsWith("http")) {
            // For example, HOST_URL() + "v1/file/image/thumbnail?url=" + "p/a.jpg" is stored as
            // "p/a.jpg", while a URL without that prefix is stored unchanged.
            list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
            // Advancing the queue here mirrors the upload callbacks, so every branch recurses on
            // the new head until the queue is empty.
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                up(listass, sfiles.get(0), callBack);
            }

        } else {
            // A failed upload is skipped like an empty result, and the queue advances.
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                /**
                 * 照片上传成功
                 */
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    // An empty data field adds nothing, so list can end shorter than the input:
                    // three paths where the second returns empty data give a two-entry list.
                    if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                        list.add(pictureResultBean.getData());
                    }
                    sfiles.remove(0);

                    if (sfiles.size() == 0) {
                        callBack.onSucess();
                    } else {
                        up(listass, sfiles.get(0), callBack);
                    }


                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    sfiles.remove(0);
                    if (sfiles.size() == 0) {
                        callBack.onSucess();
                    } else {
                        up(listass, sfiles.get(0), callBack);
                    }
                }
            });

        }
    }

    public interface CallBack {
        void onSucess();
    }

    @Override
    public void requestResult(ArrayList<String> ff, AddHousebusReqBean newHouseReqBean, BFabuContract.IPageResultCallBack cllback) {


        // Reset before queuing so that paths from an earlier submit through the same model do not
        // carry over.
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);

        up(ff, sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
            @Override
            public void onSucess() {

                // Runs only after every queued path was handled, whether it was uploaded, kept as
                // a server path or skipped.
                newHouseReqBean.setPhotos(list);

                // An empty id means a new listing and goes to upbus; an existing id is changed
                // through modifybus.
                if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
                    NetUtil.getInstance().upbus(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);
                        }

                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFailed(code,msg);

                        }

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(),baseBean.getSubMessage());

                        }
                    });

                } else {
                    // Both onHandleError and the sub-error are forwarded, as in the create path.
                    NetUtil.getInstance().modifybus(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);

                        }



                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFailed(code,msg);
                        }

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(),baseBean.getSubMessage());
                        }
                    });
                }
            }


        });


    }
    @Override
    public void requestResultWt(ArrayList<String> ff, AddHousebusReqBean newHouseReqBean, BFabuContract.IPageResultCallBack cllback) {


        // Same reset and upload sequence as requestResult.
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);

        up(ff, sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
            @Override
            public void onSucess() {

                newHouseReqBean.setPhotos(list);


                    // There is no id check here: a new or an existing bean goes to upbusWt.
                    NetUtil.getInstance().upbusWt(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                        @Override
                        public void onHandleSuccess(BaseBeanSub baseBean) {
                            cllback.onResult(baseBean);
                        }



                        @Override
                        public void onHandleError(int code, String msg) {
                            super.onHandleError(code, msg);
                            cllback.onFailed(code,msg);
                        }

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(),baseBean.getSubMessage());
                        }
                    });

            }


        });


    }



}
