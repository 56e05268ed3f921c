/*
 * Uploads photo paths in order and submits the fx listing bean. updateAll and upLoadPictures walk
 * the list with a shared index through up and uploadSingel. uploadSingel reuses server paths,
 * caches local uploads in filesLocal and reports a null URL on any upload failure, and one null
 * aborts the whole batch. requestResult sends the bean itself: a new bean through upFx with a raw
 * JSON reply parsed here, an existing one through modifyFx.
 */
package com.brirelia.fangwa.ui.fabu.fx;

import com.brirelia.fangwa.net.AddHouseFxReqBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FxFabuMode extends BaseMode implements FxFabuContract.IPageMode {
    ArrayList<String> sfiles = new ArrayList<>();
    /**
     * Index of the next path in up's list; upLoadPictures resets it.
     */
    int count = 0;
    /**
     * Server paths of the current batch in input order; after each successful step its size equals
     * count.
     */
    final ArrayList<String> sfilesss = new ArrayList<>();//新的路径列表
     /**
      * Maps a local file path to the server path it was uploaded as. It is never cleared, so a
      * retried batch on the same model skips files already sent.
      */
     HashMap<String,String> filesLocal=new HashMap<>();//上次上传的图片

    public FxFabuMode(BaseFragment baseFragment) {
        super(baseFragment);
    }
    public void uploadSingel(final String file,final UploadSingleCallBack uploadSingleCallBack){
        // Server URLs skip the upload, and the host thumbnail prefix is stripped to leave the
        // relative path.
        if (file.startsWith("http")) {
            String url= file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", "");
            uploadSingleCallBack.onSucess(url);
        }else {

            String url=filesLocal.get(file);
            if(!StringUtil.isStringEmpty(url)){
                uploadSingleCallBack.onSucess(url);

            }else  { NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean pictureResultBean) {
                    if (!StringUtil.isStringEmpty(pictureResultBean.getData())) {
                        filesLocal.put(file,pictureResultBean.getData());
                        uploadSingleCallBack.onSucess(pictureResultBean.getData());
                    }else {
                        // Empty data is reported as null, so the batch in up fails instead of
                        // storing a blank path.
                        uploadSingleCallBack.onSucess(null);
                    }

                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    uploadSingleCallBack.onSucess(null);

                }
            });}

        }

    }


    public void upLoadPictures(final ArrayList<String> ff, final UploadCallBack uploadCallBack) {
        count=0;
        sfilesss.clear();
        // A null or empty list succeeds at once with the cleared, empty result list.
        if(!(ff==null||ff.size()<=0)) { up(uploadCallBack,ff);}else {
            uploadCallBack.onSucess(sfilesss);
        }

    }
    private void up(final UploadCallBack uploadCallBack,final ArrayList<String> ff){
        uploadSingel(ff.get(count), new UploadSingleCallBack() {
            @Override
            public void onSucess(String url) {
                // count advances before the check, so after the first path succeeds it indexes the
                // second. Example with two local files: the first returns u1, sfilesss becomes
                // [u1], size 1 of 2, so up runs on ff.get(1).
                count+=1;
                // A null URL stops the chain with onFailed; paths uploaded so far stay cached in
                // filesLocal.
                if(!StringUtil.isStringEmpty(url)) {
                    sfilesss.add(url);

                    if (sfilesss.size() == ff.size()) {
                        uploadCallBack.onSucess(sfilesss);
                    }else {
                        up(uploadCallBack,ff);
                    }
                }else {uploadCallBack.onFailed();}
            }
        });
    }

    public interface UploadCallBack {
        void onSucess(ArrayList<String> files);
        void onFailed();

    }

    public interface UploadSingleCallBack {
        void onSucess(String url);


    }

    public void updateAll(final ArrayList<String> ff, final CallBack callBack) {
        sfiles.clear();

        upLoadPictures(ff, new FxFabuMode.UploadCallBack() {



            @Override
            public void onSucess(ArrayList<String> files) {
                // sfiles was cleared first, so it holds only this batch's paths when it is handed
                // to the callback.
                sfiles.addAll(files);
                callBack.onSucess(sfiles);
            }

            @Override
            public void onFailed() {

               callBack.onFaile();
            }
        });


    }

    public interface CallBack {

        void onSucess( ArrayList<String>  files);
        void onFaile();

    }

    @Override
    public void requestResult(ArrayList<String> ff, AddHouseFxReqBean newHouseReqBean, FxFabuContract.IPageResultCallBack cllback) {
        // An empty id creates the listing through upFx, whose reply arrives as a raw string;
        // otherwise modifyFx updates it.
        if (StringUtil.isStringEmpty(newHouseReqBean.getId())) {
            NetUtil.getInstance().upFx(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                @Override
                public void accept(String o) throws Exception {
                    // An empty reply fails with -1 and a fixed message. Code 0 with data.subCode
                    // 1001 fails with data.id and subMessage, and any other code 0 gives
                    // onResult(null). A non-zero code fails with the top-level message.
                    if(!StringUtil.isStringEmpty(o)){
                        JSONObject jsonObject=new JSONObject(o);
                        if(jsonObject.optInt("code")==0 ){
                            JSONObject jsonObject1=jsonObject.optJSONObject("data");
                            if(jsonObject1!=null&&(jsonObject1.optInt("subCode")==1001)){
                                cllback.onFailed(jsonObject1.optString("id"),jsonObject.optInt("code"), jsonObject1.optString("subMessage"));


                            }else {
                                cllback.onResult(null);

                            }


                        }else { cllback.onFailed("",jsonObject.optInt("code"),jsonObject.optString("message"));}
                    }else {
                        cllback.onFailed("",-1,"访问失败");
                    }




                }



            });

        } else {
            NetUtil.getInstance().modifyFx(getBaseFragment(), newHouseReqBean, new BaseObserver<BaseBean>() {

                @Override
                public void onHandleSuccess(BaseBean baseBean) {
                    cllback.onResult(baseBean);

                }
                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    cllback.onFailed("",code,msg);
                }

            });

        }
    }
}
