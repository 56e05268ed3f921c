/*
 * Uploads a list of image paths one at a time, then submits the request bean with the collected
 * server paths as its photos. up() treats sfiles as a queue: it handles the head entry, removes it
 * and recurses on the next one. That keeps processing in order, and list ends up in the same
 * order. Entries starting with "http" are not uploaded; the thumbnail-URL prefix is stripped and
 * the rest is kept. When the queue empties, the CallBack given by requestResult or requestResultWt
 * makes the server call. Upload errors go to failCall.
 */
package com.brirelia.fangwa.ui.fenxiao.khedit;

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

public class KhEditMode extends BaseMode implements KhEditContract.IPageMode{
    public KhEditMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Server paths gathered for the current request; cleared when each request starts and passed
     * to setPhotos once the queue is empty.
     */
    ArrayList<String> list=new ArrayList<>();
    /**
     * Paths still to process; its head is the entry up() is handling.
     */
    ArrayList<String> sfiles=new ArrayList<>();
    /**
     * Set by each request so that up(), which only gets a CallBack, can report upload errors.
     */
    KhEditContract.IPageResultCallBack failCall;

    /**
     * file must be the head of sfiles, since every branch removes index 0 after handling it.
     * Example: with the queue [HOST_URL()+"v1/file/image/thumbnail?url=a.jpg", "/sdcard/b.jpg"],
     * "a.jpg" is added without a request. Then b.jpg is uploaded and the returned path is added,
     * and onSucess runs.
     */
    public void up(String file, final CallBack call){
        if(file.startsWith("http")) {
            list.add(file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=",""));
            sfiles.remove(0);
            if(sfiles.size()==0){
                call.onSucess();
            }
            else {
                up(sfiles.get(0), call);
            }
            return;
        }
        NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
            @Override
            public void onHandleSuccess(PictureResultBean pictureResultBean) {
                // An empty returned path is skipped while the queue still advances, so photos can
                // end up shorter than the file list.
                if (!StringUtil.isStringEmpty(pictureResultBean.getData()))
                    list.add( pictureResultBean.getData());
                sfiles.remove(0);
                if(sfiles.size()==0){
                    call.onSucess();
                }
                else {
                    up(sfiles.get(0), call);
                }
            }
            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                if (failCall != null)
                    failCall.onFailed(code, msg);
            }
        });
    }
    @Override
    public void requestResult(ArrayList<String> ff, final AddHouseReqBean newHouseReqBean, final KhEditContract.IPageResultCallBack cllback) {
        // ff must hold at least one entry, because sfiles.get(0) is read straight away;
        // KhEditPresent checks this before calling.
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        failCall=cllback;
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                // An empty id means a new record and goes to upSecondhand; any other id goes to
                // modifySecondhand.
                if(StringUtil.isStringEmpty(newHouseReqBean.getId())){
                    NetUtil.getInstance().upSecondhand(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                else {
                    NetUtil.getInstance().modifySecondhand(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
    public void requestResultWt(ArrayList<String> ff, final AddHouseReqBean newHouseReqBean, final KhEditContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        failCall=cllback;
        up(sfiles.get(0), new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                // Unlike requestResult, this always calls upSecondhandWt, whatever the bean's id.
                NetUtil.getInstance().upSecondhandWt(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
    public interface  CallBack{
        void onSucess();
    }
}
