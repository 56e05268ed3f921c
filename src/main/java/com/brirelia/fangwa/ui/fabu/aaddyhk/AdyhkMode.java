/*
 * Uploads a queue of image paths one at a time, then submits a house request carrying the
 * collected image references. up takes the head of sfiles: entries starting with "http" have the
 * thumbnail prefix stripped and are kept without upload, and local paths are uploaded with the
 * returned data appended to list. When the queue is empty it calls onSucess; an upload error stops
 * the chain and reports onFailed. Both request methods reset the shared list and sfiles first, so
 * only one request may run at a time.
 */
package com.brirelia.fangwa.ui.fabu.aaddyhk;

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

public class AdyhkMode extends BaseMode implements AdyhkContract.IPageMode {

    public AdyhkMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Collected references in queue order; an upload returning empty data adds nothing, so this
     * can be shorter than the queue.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Pending queue; its head is always the file being processed, and it is removed only after
     * that file succeeds.
     */
    ArrayList<String> sfiles = new ArrayList<>();

    /**
     * Precondition: file is sfiles.get(0). Example: with HOST_URL() followed by
     * "v1/file/image/thumbnail?url=a.jpg" and then "/x.jpg" queued, the first is stored as "a.jpg"
     * with no upload, then "/x.jpg" is uploaded, then onSucess runs.
     */
    public void up(String file, final CallBack callBack) {
        if (file.startsWith("http")) {
            // Only that exact host-and-prefix text is removed; an http path from another host is
            // stored unchanged.
            list.add(file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=", ""));
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                up(sfiles.get(0), callBack);
            }

        } else {
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean bean) {
                    if (!StringUtil.isStringEmpty(bean.getData())) {
                        list.add(bean.getData());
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
                    // The rest of the queue is left as it is; the next request clears it.
                    super.onHandleError(code, msg);
                    callBack.onFailed(code, msg);
                }
            });
        }
    }

    @Override
    public void requestResult(final ArrayList<String> queFiles, final AddHouseReqBean newHouseReqBean, final AdyhkContract.IPageResultCallBack cllback) {
        // Reset before each run; sfiles.get(0) needs queFiles to hold at least one path.
        list.clear();
        sfiles.clear();
        sfiles.addAll(queFiles);
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {

                newHouseReqBean.setPhotos(list);
                // An empty id submits a new entry with upSecondhand; any id modifies the existing
                // one with modifySecondhand.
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

                        // Sub-errors are reported to the caller with their sub code and sub
                        // message.
                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                        }
                    });
                } else {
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

    /**
     * Same upload chain as requestResult, but always submits through upSecondhandWt, whatever the
     * id.
     */
    @Override
    public void requestResultWt(final ArrayList<String> queFiles, final AddHouseReqBean newHouseReqBean, final AdyhkContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(queFiles);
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

    /**
     * onSucess runs once the queue is drained; onFailed runs on the first upload error, and no
     * submit follows.
     */
    public interface CallBack {
        void onSucess();

        void onFailed(int code, String msg);
    }
}
