/*
 * Sends a referral request, first uploading any attached photos one at a time and gathering the
 * server paths they return into the request's photo list. requestResult fills the queue sfiles
 * from the given files and starts up on its head; each step removes the head and recurses until
 * the queue is empty, then calls CallBack.onSucess, which sets the photos and posts the request.
 * The JSON reply is mapped to the caller's IPageResultCallBack: code 0 with subCode 1001 or 1003
 * becomes onFailed, any other code-0 reply becomes onResult(null), a non-zero code or an empty
 * reply becomes onFailed. list, sfiles and resultCallBack are instance state that each
 * requestResult call with files clears or replaces.
 */
package com.brirelia.fangwa.ui.fabu.tj;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RequstBean.TjFxHouseReqBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class TjMode extends BaseMode implements TjContract.IPageMode {

    public TjMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Server paths collected so far, in the order the files were taken from the queue; this is
     * what ends up as the request's photos.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Queue of files still to handle; its head is always the file currently passed to up.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    private TjContract.IPageResultCallBack resultCallBack;

    // Uploads the queued files one after another; remote URLs are kept without re-uploading
    public void up(String file, CallBack callBack) {
        // Addresses starting with "http" are already on the server, so only the thumbnail prefix
        // is stripped: HOST_URL()+"v1/file/image/thumbnail?url="+p becomes p, and an http address
        // without that prefix is kept whole.
        if (file.startsWith("http")) {
            list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
            // Removing index 0 is correct only because up is always called with sfiles.get(0), so
            // the head is the file just handled.
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                up(sfiles.get(0), callBack);
            }
        } else {
            // A local path is uploaded; the queue advances only inside the success callback, so
            // uploads run strictly one after another.
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean t) {
                    // An empty returned path is not added, so the photo list can end up shorter
                    // than the input while the chain still continues.
                    if (!StringUtil.isStringEmpty(t.getData())) {
                        list.add(t.getData());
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
                    // resultCallBack is null only if up runs before any requestResult call with
                    // files has stored one.
                    if (resultCallBack != null)
                        resultCallBack.onFailed("", code, msg);
                }
            });
        }


    }

    @Override
    public void requestResult(ArrayList<String> ff, final TjFxHouseReqBean newHouseReqBean, final TjContract.IPageResultCallBack cllback) {

        // A null or empty file list skips uploading entirely and posts the request straight away.
        if (ff != null && ff.size() > 0) {
            list.clear();
            sfiles.clear();
            // Kept in a field because CallBack only signals success, so the upload error path
            // needs another way to reach the caller.
            resultCallBack = cllback;
            sfiles.addAll(ff);
            up(sfiles.get(0), new CallBack() {
                @Override
                public void onSucess() {

                    // Runs only after every queued file has been handled, so list holds all
                    // collected paths at this point.
                    newHouseReqBean.setPhotos(list);


                    NetUtil.getInstance().tjfx(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                        @Override
                        public void accept(String response) throws Exception {
                            if (!StringUtil.isStringEmpty(response)) {
                                JSONObject json = new JSONObject(response);
                                // code 0 only means the call went through; subCode inside data
                                // then separates the business outcomes.
                                if (json.optInt("code") == 0) {
                                    JSONObject data = json.optJSONObject("data");
                                    // subCode 1001 passes the server's own subMessage and the
                                    // record id through to the caller.
                                    if (data != null && data.optInt("subCode") == 1001) {
                                        cllback.onFailed(data.optString("id"), data.optInt("subCode"), data.optString("subMessage"));
                                    } else if (data != null && data.optInt("subCode") == 1003) {
                                        String submsg = data.optString("subMessage");
                                        // subCode 1003 wraps the server's subMessage into a notice
                                        // that the customer was already registered at the project
                                        // at that time, asking for another relative's or friend's
                                        // details instead.
                                        String msg = "该客户已经于\n" + submsg + "在楼盘登记过，\n请填写您其他亲友的资料。";
                                        cllback.onFailed(data.optString("id"), data.optInt("subCode"), msg);
                                    } else {
                                        // Any other code-0 reply, including one with no data
                                        // object, counts as success; no result object is passed.
                                        cllback.onResult(null);
                                    }

                                } else {
                                    // A non-zero code reports the top-level message with an empty
                                    // id.
                                    cllback.onFailed("", json.optInt("code"), json.optString("message"));
                                }
                            } else {
                                // An empty reply is reported with code -1 and a generic "access
                                // failed" message.
                                cllback.onFailed("", -1, "访问失败");
                            }
                        }
                    });
                }
            });
        } else {
            // Same reply mapping as in the upload branch; a change to the handling has to be made
            // in both places.
            NetUtil.getInstance().tjfx(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                @Override
                public void accept(String response) throws Exception {
                    if (!StringUtil.isStringEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        if (json.optInt("code") == 0) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null && data.optInt("subCode") == 1001) {
                                cllback.onFailed(data.optString("id"), data.optInt("subCode"), data.optString("subMessage"));
                            } else if (data != null && data.optInt("subCode") == 1003) {
                                String submsg = data.optString("subMessage");
                                String msg = "该客户已经于\n" + submsg + "在楼盘登记过，\n请填写您其他亲友的资料。";
                                cllback.onFailed(data.optString("id"), data.optInt("subCode"), msg);
                            } else {
                                cllback.onResult(null);
                            }

                        } else {
                            cllback.onFailed("", json.optInt("code"), json.optString("message"));
                        }
                    } else {
                        cllback.onFailed("", -1, "访问失败");
                    }
                }
            });
        }


    }

    /**
     * Success-only signal used to chain the sequential uploads to the final request.
     */
    public interface CallBack {
        void onSucess();
    }
}
