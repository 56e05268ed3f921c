/*
 * Uploads a form's images one at a time, then sends the request bean with the collected image
 * addresses as its photos. requestResult and requestResultWt clear list, copy the paths into
 * sfiles and start up; up takes sfiles from the front, adds each resulting address to list, and
 * when sfiles runs out calls the CallBack, which stores list on the bean and sends it. Both lists
 * are instance state shared by every call, so one request has to finish before the next starts.
 * Network results reach the caller through FabuContract.IPageResultCallBack.
 */
package com.brirelia.fangwa.ui.fabu.old;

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

public class FabuMode extends BaseMode implements FabuContract.IPageMode {
    public FabuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Image addresses in the order the paths were handled; becomes the bean's photos.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Paths still to handle; its head is the one in progress and is removed once that one
     * finishes.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Handles file, the head of sfiles, and recurses on the next head from inside the network
     * callback, so uploads run strictly in sequence. An empty or null listass ends at once with
     * onSucess, which is how an empty image list reaches submission with no photos.
     */
    public void up(ArrayList<String> listass,String file,CallBack callBack){
        if(listass == null||listass.size() == 0){
            callBack.onSucess();
            return;
        }
        // Remote images are not uploaded again: the thumbnail prefix built from the host URL is
        // stripped, e.g. host + "v1/file/image/thumbnail?url=" + "a.jpg" becomes "a.jpg"; an
        // address without that prefix is kept whole.
        if(file.startsWith("http")){
            list.add(file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=",""));
            sfiles.remove(0);
            if(sfiles.size() == 0){
                callBack.onSucess();
            }else{
                up(listass,sfiles.get(0),callBack);
            }
        }else{
            NetUtil.getInstance().uploadImg(getBaseFragment(),new File(file),new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean files) {
                    // An empty upload result adds nothing, so list can end shorter than the path
                    // list.
                    if(!StringUtil.isStringEmpty(files.getData()))
                        list.add(files.getData());
                    sfiles.remove(0);
                    if(sfiles.size() == 0){
                        callBack.onSucess();
                    }else{
                        up(listass,sfiles.get(0),callBack);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // A failed upload is skipped rather than ending the chain; the remaining
                    // images still go up and the bean is still sent.
                    super.onHandleError(code, msg);
                    sfiles.remove(0);
                    if(sfiles.size() == 0){
                        callBack.onSucess();
                    }else{
                        up(listass,sfiles.get(0),callBack);
                    }
                }
            });
        }
    }
    @Override
    public void requestResult(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, FabuContract.IPageResultCallBack cllback) {
       // Resets shared state; ff must not be null, as addAll would throw. The start path is null
       // only when ff is empty, and up returns before using it.
       list.clear();
       sfiles.clear();
       sfiles.addAll(ff);
       up(ff,sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
           @Override
           public void onSucess() {
               newHouseReqBean.setPhotos(list);
               // An empty id sends the bean to upSecondhand as a new entry; otherwise
               // modifySecondhand updates the existing one.
               if(StringUtil.isStringEmpty(newHouseReqBean.getId())) {
                   NetUtil.getInstance().upSecondhand(getBaseFragment(),newHouseReqBean,new BaseObserverSub<BaseBeanSub>() {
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
               }else{
                   NetUtil.getInstance().modifySecondhand(getBaseFragment(),newHouseReqBean,new BaseObserverSub<BaseBeanSub>() {
                       @Override
                       public void onHandleSuccess(BaseBeanSub str) {
                           cllback.onResult(str);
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
    public void requestResultWt(ArrayList<String> ff, AddHouseReqBean newHouseReqBean, FabuContract.IPageResultCallBack cllback) {
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        up(ff,sfiles.size() > 0 ? sfiles.get(0) : null, new CallBack() {
            @Override
            public void onSucess() {
                newHouseReqBean.setPhotos(list);
                NetUtil.getInstance().upSecondhandWt(getBaseFragment(),newHouseReqBean,new BaseObserverSub<BaseBeanSub>() {
                    @Override
                    public void onHandleSuccess(BaseBeanSub str) {
                        cllback.onResult(str);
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
    /**
     * Signals that every path has been handled; it carries no error, since failed uploads are only
     * skipped.
     */
    public interface CallBack{
        public void onSucess();
    }
}
