/*
 * Uploads a list of picture paths one at a time, then submits an FbReqBean that carries the
 * resulting picture addresses as its certificate photos. requestResult resets the two shared
 * lists, copies the input paths into sfiles as a queue, and either submits at once when the queue
 * is empty or starts up(). up() consumes the head of the queue, appends the server address to
 * list, and calls itself until the queue drains. Outcomes go to the caller's IPageResultCallBack,
 * which up() also reads from a field to report upload errors.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.secondpage.editfb;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.FbReqBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.fabu.old.FabuMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class EditFbMode extends BaseMode implements EditFbContract.IPageMode {
    public EditFbMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    /**
     * Picture addresses collected in upload order; they become the request's certificate photos
     * and are cleared at the start of every requestResult.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Queue of paths still to process; the head is the one in flight, and each completed step
     * removes index 0 before moving on.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Kept in a field so upload failures inside up() reach the same callback that requestResult
     * received.
     */
    private EditFbContract.IPageResultCallBack resultCallBack;
    //上传图文
    public void up(String f, FabuMode.CallBack callBack){
        //已是网络地址的图片不再上传，只取原地址
        if(f.startsWith("http")){
            // Stripping the thumbnail prefix keeps only the stored address, e.g. HOST_URL() +
            // "v1/file/image/thumbnail?url=abc.jpg" becomes "abc.jpg"; a URL without that prefix
            // is added unchanged.
            list.add(f.replace((RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url="), ""));

            sfiles.remove(0);
            if(sfiles.size()==0){
                callBack.onSucess();
            }else {
                up(sfiles.get(0),callBack);
            }
        }else {
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(f), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    // An empty data value is skipped, so list can end up shorter than the input,
                    // but the queue still advances.
                    if(!StringUtil.isStringEmpty(pictureResultBean.getData()))
                        list.add(pictureResultBean.getData());

                    sfiles.remove(0);
                    if(sfiles.size()==0){
                        callBack.onSucess();
                    }else {
                        up(sfiles.get(0),callBack);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    // On upload failure the chain stops: the queue is not advanced,
                    // callBack.onSucess never fires and nothing is submitted; only onFailed is
                    // reported, and only when a callback was set.
                    if(resultCallBack != null)
                        resultCallBack.onFailed(code, msg);
                }
            });
        }
    }
    @Override
    public void requestResult(ArrayList<String> ff,FbReqBean newHouseReqBean,  EditFbContract.IPageResultCallBack cllback) {
        // Resets both lists so a repeated submission carries no addresses or paths left over from
        // an earlier attempt.
        list.clear();sfiles.clear();
        resultCallBack = cllback;
        sfiles.addAll(ff);
        // With no pictures, the request is submitted straight away with an empty photo list.
        if(sfiles.size()<=0){
            newHouseReqBean.setCertificatePhotos(list);
            NetUtil.getInstance().upFbpic(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
        }else {
            // onSucess runs only after every path has been uploaded or reused, and then list holds
            // the final addresses.
            up(sfiles.get(0), new FabuMode.CallBack() {
                @Override
                public void onSucess() {

                    newHouseReqBean.setCertificatePhotos(list);
                    NetUtil.getInstance().upFbpic(getBaseFragment(), newHouseReqBean, new BaseObserverSub<BaseBeanSub>() {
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
            });
        }


    }
    /**
     * Single-method completion signal; up() itself uses FabuMode.CallBack, not this interface.
     */
    public interface CallBack{
        void onSucess();
    }
}
