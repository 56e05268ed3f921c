/*
 * Uploads a batch of photos one at a time and then submits the collected photo paths with the
 * request bean. requestResult resets the shared state, copies the input paths into sfiles and
 * either submits straight away (no paths) or starts up on the head of the queue. up handles one
 * path per call, adds the resulting server path to list, drops the head, and moves to the next
 * path until the queue is empty. It then fires onSucess, which puts list into the bean and posts
 * it through upFwpic when houseType is "10", otherwise through upFwpicRent. Because list, sfiles
 * and resultCallBack are instance fields, one instance handles one batch at a time.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.photoedit;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PhotpAddBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.fabu.old.FabuMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class PhotoeditMode extends BaseMode implements PhotoeditContract.IPageMode {
    public PhotoeditMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Server-side paths gathered so far, in queue order, since uploads run one after another; this
     * becomes the bean's photo list.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Queue of paths still to handle; up always works on index 0 and removes it once that path is
     * done.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Kept as a field so the upload error handler inside up, which only receives a
     * FabuMode.CallBack, can still report failures to the caller.
     */
    private PhotoeditContract.IPageResultCallBack resultCallBack;

    /**
     * 批量图片上传
     */
    public void up(String path, final FabuMode.CallBack callBack) {
        // A path starting with "http" is already on the server, so no upload is done; the
        // thumbnail prefix is cut off to keep the bare url, e.g.
        // HOST_URL()+"v1/file/image/thumbnail?url=a.jpg" becomes "a.jpg", and a path without that
        // prefix is kept unchanged.
        if (path.startsWith("http")) {
            list.add(path.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
            // The head is dropped only after its result is stored, so the caller must pass
            // sfiles.get(0) as path.
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                // For http paths this recursion runs synchronously, so a run of such paths nests
                // calls on the stack.
                up(sfiles.get(0), callBack);
            }
        } else {
            // The upload is asynchronous, and the next path starts only inside the success
            // callback, so at most one upload is in flight.
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(path), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean baseBean) {
                    // An empty upload result is skipped but the path still counts as done, so list
                    // can end up shorter than the input.
                    if (!StringUtil.isStringEmpty(baseBean.getData())) {
                        list.add(baseBean.getData());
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
                    // On an upload error the chain stops: the remaining paths stay queued,
                    // onSucess never runs, and the failure reaches the caller only through the
                    // stored resultCallBack.
                    if (resultCallBack != null)
                        resultCallBack.onFailed(code, msg);
                }
            });
        }
    }


    @Override
    public void requestResult(ArrayList<String> ff, PhotpAddBean newHouseReqBean, PhotoeditContract.IPageResultCallBack cllback) {
        // State is shared across calls, so both lists are emptied before each new batch.
        list.clear();
        sfiles.clear();
        resultCallBack = cllback;
        // The paths are copied into the queue, so removing handled entries leaves the caller's
        // list untouched.
        sfiles.addAll(ff);
        // With no paths, photos is set to the freshly cleared empty list and the bean is submitted
        // at once.
        if (sfiles.size() <= 0) {
            newHouseReqBean.setPhotos(list);
            // getHouseType must be non-null here; "10" selects upFwpic, any other value selects
            // upFwpicRent.
            if (newHouseReqBean.getHouseType().equals("10")) {
                NetUtil.getInstance().upFwpic(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub baseBean) {
                        cllback.onResult(baseBean);
                    }

                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        cllback.onFailed(code, msg);
                    }

                    // An error that carries a Sub body is passed on as a result through the Sub
                    // overload of onResult, not as a failure.
                    @Override
                    public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                        super.onHandleErrorSub(baseBean);
                        cllback.onResult(baseBean);
                    }
                });
            } else {
                NetUtil.getInstance().upFwpicRent(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                        cllback.onResult(baseBean);
                    }
                });
            }
        } else {
            // onSucess runs only after every queued path has been handled without an upload error.
            up(sfiles.get(0), new FabuMode.CallBack() {
                @Override
                public void onSucess() {
                    newHouseReqBean.setPhotos(list);
                    if (newHouseReqBean.getHouseType().equals("10")) {
                        NetUtil.getInstance().upFwpic(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                                cllback.onResult(baseBean);
                            }
                        });
                    } else {
                        NetUtil.getInstance().upFwpicRent(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                                cllback.onResult(baseBean);
                            }
                        });
                    }
                }
            });
        }
    }


    public interface CallBack {
        void onSucess();

    }

}
