/*
 * Uploads a listing's two photo lists and then creates or modifies the lease record. requestResult
 * calls updateAll, which runs upLoadPictures on the ordinary list and, only after that succeeds,
 * on the exclusive list. Each run walks its list one file at a time through uploadSingel and
 * collects the server URLs in order. The shared fields count and sfilesss hold the progress of the
 * current run, so runs must not overlap; filesLocal keeps the URLs of uploaded local files across
 * runs.
 */
package com.brirelia.fangwa.ui.localhsmanage.lease.addhourse;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBeanSub;
import com.brirelia.fangwa.net.RequstBean.BaseObserverSub;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.rentmenuresult.AddLocalHouseNewReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.addhourse.LocalAddHsMode;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LocalAddLeaseHsMode extends BaseMode implements LocalAddLeaseHsContract.IPageMode {



    public LocalAddLeaseHsMode(BaseFragment baseFragment ) {
        super(baseFragment);
    }
    /**
     * Results of the last updateAll call; both lists are cleared when it starts and filled as each
     * list finishes.
     */
    ArrayList<String> filesList1 = new ArrayList<>();
    ArrayList<String> filesList4 = new ArrayList<>();
    public interface CallBack{
        void onSucess(ArrayList<String> filesList1 ,ArrayList<String> filesList4);
        void onFaile();
    }

    /**
     * Index of the next file to upload within the list of the current upLoadPictures run.
     */
    int count = 0;
    /**
     * URLs collected so far by the current run; this same list object is handed to the callback,
     * so callers copy it before starting another run.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();
    /**
     * Maps a local file path to the URL the server returned for it, so a retry after a partial
     * failure skips files that were already uploaded.
     */
    HashMap<String,String> filesLocal = new HashMap<>();

    public interface UploadCallBack{
        void onSucess(ArrayList<String> files);
        void onFailed();
    }




    public interface UploadSingleCallBack{
        void onSucess(String url);
    }
    public void uploadSingel(String file, LocalAddHsMode.UploadSingleCallBack uploadSingleCallBack){
        // Entries starting with "http" are images already on the server: the thumbnail endpoint
        // prefix is stripped to leave the stored URL, and nothing is uploaded.
        if ( file.startsWith("http") ){
            //是原先网络文件
            String url = file.replace(RetrofitClient.HOST_URL()+"v1/file/image/thumbnail?url=","");
            uploadSingleCallBack.onSucess(url);
        }else{
            //新增文件
            String url = filesLocal.get(file);
            if (!StringUtil.isStringEmpty(url)){
                uploadSingleCallBack.onSucess(url);
            }else{
                // A network error and an empty URL in the response both report null, which up
                // treats as a failed upload.
                NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file),  new BaseObserver<PictureResultBean>() {
                    @Override
                    public void onHandleSuccess(PictureResultBean pictureResultBean) {
                        if (!StringUtil.isStringEmpty(pictureResultBean.getData())){
                            // A URL is cached only when it is non-empty, so a file that failed is
                            // uploaded again on the next run.
                            filesLocal.put(file,pictureResultBean.getData());
                            uploadSingleCallBack.onSucess(pictureResultBean.getData());
                        }else {
                            uploadSingleCallBack.onSucess(null);
                        }
                    }
                    @Override
                    public void onHandleError(int code, String msg) {
                        super.onHandleError(code, msg);
                        uploadSingleCallBack.onSucess(null);
                    }
                });
            }
        }
    }

    public void upLoadPictures(final ArrayList<String> ff, final UploadCallBack uploadCallBack){
        // Resets the shared progress; for a null or empty list the callback receives the empty
        // list at once.
        count = 0;
        sfilesss.clear();
        if (ff==null||ff.size()<=0){
            uploadCallBack.onSucess(sfilesss);
        }else{
            up(uploadCallBack,ff);
        }

    }

    private void up(final UploadCallBack uploadCallBack, final ArrayList<String> ff) {
        // Uploads run in sequence, not in parallel: the next file starts only from inside the
        // previous file's callback, so the URLs keep the input order. For three files, count goes
        // 0, 1, 2, and the callback fires once sfilesss holds three URLs.
        uploadSingel(ff.get(count), new LocalAddHsMode.UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                count++;
                if (!StringUtil.isStringEmpty(url)){
                    sfilesss.add(url);
                    if (sfilesss.size()==ff.size()){
                        uploadCallBack.onSucess(sfilesss);
                    }else{
                        up(uploadCallBack,ff);
                    }
                }else{
                    // Stops at the first null URL; later files are not tried, and the collected
                    // URLs are discarded by the next run's reset.
                    uploadCallBack.onFailed();
                }

            }
        });
    }


    public void updateAll(final ArrayList<String> f1 ,final ArrayList<String> f4 , final CallBack callBack){
        filesList1.clear();
        filesList4.clear();
        upLoadPictures(f1,new UploadCallBack(){
            @Override
            public void onSucess(ArrayList<String> ff) {
                // Copied before the exclusive list's run starts, because that run clears sfilesss,
                // which is the very list passed in here as ff.
                filesList1.addAll(ff);
                upLoadPictures(f4,new UploadCallBack(){
                    @Override
                    public void onSucess(ArrayList<String> ff) {
                        filesList4.addAll(ff);
                        callBack.onSucess(filesList1,filesList4);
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
    public void requestResult(final boolean isModify, final ArrayList<String> f1, final ArrayList<String> f4, final AddLocalHouseNewReqBean addLocalHouseNewReqBean, final LocalAddLeaseHsContract.IPageResultCallBack cllback) {
        updateAll(f1,f4,new CallBack() {
            @Override
            public void onSucess(ArrayList<String> f1,ArrayList<String> f4) {
                // When adding, the bean's photo lists are replaced by the uploaded URLs. When
                // modifying, the URLs are appended to the lists the bean already holds, so
                // getPhotos and getExclusivePhotos must not return null in that case.
                if ( !isModify ){
                    addLocalHouseNewReqBean.setPhotos(f1);
                    addLocalHouseNewReqBean.setExclusivePhotos(f4);
                    NetUtil.getInstance().upLeaseNew(getBaseFragment(), addLocalHouseNewReqBean, new BaseObserverSub<BaseBeanSub>() {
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
                            // Server-side business errors arrive here and are reported with their
                            // own sub code and sub message rather than a transport code.
                            cllback.onFailed(baseBean.getSubCode(), baseBean.getSubMessage());
                        }
                    });
                }else{
                    //最终所有图片
                    addLocalHouseNewReqBean.getPhotos().addAll(f1);
                    addLocalHouseNewReqBean.getExclusivePhotos().addAll(f4);
                    NetUtil.getInstance().modifyLeaseNewh(getBaseFragment(), addLocalHouseNewReqBean, new BaseObserverSub<BaseBeanSub>() {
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
            @Override
            public void onFaile() {
                // A failure in either photo list maps to code -1 with a fixed message, and no
                // lease request is sent.
                cllback.onFailed(-1, "上传图片失败");
            }
        });
    }

}
