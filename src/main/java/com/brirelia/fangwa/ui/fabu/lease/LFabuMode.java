/*
 * Turns a list of photo paths into server photo references and then sends a lease listing bean.
 * The recursive up method treats the shared sfiles list as a queue, handles its head, and collects
 * results in the shared list field. When the queue empties, the request methods put that list on
 * the bean and send it. requestResult picks uprent or modifyrent by whether the bean has an id,
 * and requestResultWt always uses uprentWt. Both request methods reset the two lists first, so
 * they hold one request's state at a time.
 */
package com.brirelia.fangwa.ui.fabu.lease;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.AddHouserentReqBean;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class LFabuMode extends BaseMode implements LFabuContract.IPageMode {
    ArrayList<String> list = new ArrayList<>();
    /**
     * Paths still waiting; while it is not empty, up receives its head as file.
     */
    ArrayList<String> sfiles = new ArrayList<>();

    public LFabuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Handles one path, then recurses on the new head until the queue is empty, and calls onSucess
     * once at the end. listass is only checked for emptiness, and sfiles drives the loop. Each
     * upload starts from the previous one's callback, so list keeps the input order minus the
     * entries that were skipped.
     */
    public void up(ArrayList<String> listass, String file, final CallBack callBack) {
        // With an empty list, file is null, and this check returns before file is read.
        if (listass == null || listass.size() == 0) {
            callBack.onSucess();
        } else {
            // Server paths are not uploaded again; the thumbnail prefix built from HOST_URL() is
            // cut out. Example: with HOST_URL() returning H, H +
            // "v1/file/image/thumbnail?url=a.jpg" becomes "a.jpg", while an address without that
            // prefix stays whole.
            if (file.startsWith("http")) {
                list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
                sfiles.remove(0);
                if (sfiles.size() == 0) {
                    callBack.onSucess();
                } else {
                    up(listass, sfiles.get(0), callBack);
                }
            } else
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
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

                    // A failed upload is skipped, not reported: the path is dropped and the loop
                    // goes on, so the listing may be sent with fewer photos than were chosen.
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

    @Override
    public void requestResult(ArrayList<String> ff, final AddHouserentReqBean newHouseReqBean, final LFabuContract.IPageResultCallBack cllback) {
        // ff must not be null, since its items are copied into the queue below.
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        up(ff, sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                // An empty id means a new listing sent to uprent; otherwise the bean goes to
                // modifyrent. Both error callbacks pass the code and message on to cllback after
                // the base handling.
                if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
                    NetUtil.getInstance().uprent(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                    NetUtil.getInstance().modifyrent(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
        });

    }

    /**
     * Same upload step as requestResult, but the bean always goes to uprentWt whatever its id.
     */
    @Override
    public void requestResultWt(ArrayList<String> ff, final AddHouserentReqBean newHouseReqBean, final LFabuContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        up(ff, sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                NetUtil.getInstance().uprentWt(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
        });
    }

    /**
     * Only signals the end of the queue; it has no failure method because failed uploads are
     * skipped.
     */
    public interface CallBack {
        void onSucess();
    }
}
