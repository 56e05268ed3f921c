/*
 * Uploads a queue of photo paths one at a time, then submits the request bean with the resulting
 * server paths. requestResult and requestResultWt reset the shared list and sfiles fields, queue
 * the input and start up(). Each up() step either strips the thumbnail prefix from an
 * already-remote URL or uploads a local file, removes the head of sfiles, and recurses until the
 * queue is empty. The CallBack then stores the collected paths on the bean and calls the matching
 * NetUtil endpoint. The queues are instance fields, so a new request must not start while an
 * earlier one is still uploading.
 */
package com.brirelia.fangwa.ui.fenxiao.ss;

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

public class SSEditMode extends BaseMode implements SSEditContract.IPageMode {
    /**
     * Server-side paths collected in upload order, later set as the bean's photos.
     */
    ArrayList<String>list=new ArrayList<>();
    /**
     * Pending input paths; the head is always the item currently being processed.
     */
    ArrayList<String>sfiles=new ArrayList<>();
    /**
     * Set by each request method before up() starts, so an upload error inside up() can be
     * reported.
     */
    private SSEditContract.IPageResultCallBack resultCallBack;
    public SSEditMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Precondition: sfiles is non-empty and file equals its head, since each step removes index 0.
     */
    public void up(String file, CallBack callBack){
        if(file.startsWith("http")){
            // An http path is already on the server; removing the thumbnail prefix keeps only the
            // url parameter, e.g. HOST_URL()+"v1/file/image/thumbnail?url=a.jpg" becomes "a.jpg".
            list.add(file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=", ""));
            sfiles.remove(0);
            if(sfiles.size()==0){
                callBack.onSucess();
            }else{
                up(sfiles.get(0),callBack);
            }

        }else{
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    // An empty response adds no path but still advances the queue, so the photo
                    // list can end up shorter than the input.
                    if(!StringUtil.isStringEmpty(pictureResultBean.getData())){
                        list.add(pictureResultBean.getData());
                    }
                    sfiles.remove(0);
                    if(sfiles.size()==0){
                        callBack.onSucess();
                    }else{
                        up(sfiles.get(0),callBack);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    if(resultCallBack != null)
                        resultCallBack.onFailed(code, msg);
                }
            });
        }

    }

    @Override
    public void requestResult(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, SSEditContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        resultCallBack = cllback;
        // ff must be non-empty because up() starts at index 0; the presenter checks the size
        // before calling.
        sfiles.addAll(ff);
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                // An empty id selects upSecondhand and a non-empty id selects modifySecondhand;
                // the presenter's toast wording follows the same test.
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

                        @Override
                        public void onHandleErrorSub(BaseBeanSub.Sub baseBean) {
                            super.onHandleErrorSub(baseBean);
                            cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                        }
                    });

                }else{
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
        });

    }

    @Override
    public void requestResultWt(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, SSEditContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        resultCallBack = cllback;
        sfiles.addAll(ff);
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                // Uses the same upload chain as requestResult but always submits through
                // upSecondhandWt, whatever the id.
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
        });

    }


    /**
     * Signals that every queued path was processed without an upload error.
     */
    public interface CallBack {
        void onSucess();

    }
}
