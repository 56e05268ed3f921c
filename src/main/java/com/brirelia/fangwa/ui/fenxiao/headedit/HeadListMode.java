/*
 * Submits a record's photo list. Local files are uploaded one at a time in list order, entries
 * already starting with http are reused, and the collected values are then sent with the request
 * bean through photosmodify. The queue sfiles and the result list are fields shared by the
 * recursive up calls and are cleared at each requestResult, so one submit should finish before
 * another starts. The JSON reply is mapped to the callback: code 0 without subCode 1001 is
 * success, and anything else is a failure.
 */
package com.brirelia.fangwa.ui.fenxiao.headedit;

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

public class HeadListMode extends BaseMode implements HeadListContract.IPageMode {


    public HeadListMode(BaseFragment mBaseFragment) {
        super(mBaseFragment);
    }

    /**
     * sfiles is the pending queue whose head is always the file up is working on; list collects
     * the values to send, in the same order.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    /**
     * Kept in a field so upload errors inside up can reach the caller.
     */
    private HeadListContract.IPageResultCallBack resultCallBack;

    /**
     * Handles the queue head and removes it, then either calls dd.onSucess when the queue is empty
     * or recurses on the new head. For example, a queue of one http URL and one local path reuses
     * the URL, uploads the file, then reports success with two entries. An upload returning empty
     * data adds nothing but still advances.
     */
    public void up(String file, final CallBack dd) {
        if (file.startsWith("http")) {//已经上传过的 不用上传 直接使用
            // Removes the thumbnail-URL prefix so the stored value is whatever followed it.
            list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=",""));
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                dd.onSucess();
            } else {
                up(sfiles.get(0), dd);
            }
        } else {
            NetUtil.getInstance().uploadImg(getBaseFragment(), new File(file), new BaseObserver<PictureResultBean>() {
                @Override
                public void onHandleSuccess(PictureResultBean data) {
                    if (!StringUtil.isStringEmpty(data.getData())) {
                        list.add(data.getData());
                    }
                    sfiles.remove(0);
                    if (sfiles.size() == 0) {
                        dd.onSucess();
                    } else {
                        up(sfiles.get(0), dd);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    // An upload error ends the chain: the remaining files stay queued, dd.onSucess
                    // is never called, and the failure carries an empty id.
                    super.onHandleError(code, msg);
                    if (resultCallBack != null)
                        resultCallBack.onFailed("", code, msg);
                }
            });
        }
    }


    public interface CallBack {
        void onSucess();
    }

    @Override
    public void requestResult(ArrayList<String> ff, final TjFxHouseReqBean newHouseReqBean, final HeadListContract.IPageResultCallBack cllback) {
        // With a null or empty list nothing is uploaded, and the bean is sent without setPhotos
        // being called.
        if (ff != null && ff.size() > 0) {
            list.clear();
            sfiles.clear();
            resultCallBack = cllback;
            sfiles.addAll(ff);
            up(sfiles.get(0), new CallBack() {
                @Override
                public void onSucess() {
                    newHouseReqBean.setPhotos(list);
                    NetUtil.getInstance().photosmodify(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (!StringUtil.isStringEmpty(s)) {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply with code 0 can still fail: subCode 1001 in data reports
                                // onFailed with data's id and subMessage, while the code passed is
                                // 0.
                                if (jsonObject.optInt("code") == 0) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (data != null && data.optInt("subCode") == 1001) {
                                        cllback.onFailed(data.optString("id"), jsonObject.optInt("code"), data.optString("subMessage"));
                                    } else {
                                        cllback.onResult(null);
                                    }
                                } else {
                                    cllback.onFailed("", jsonObject.optInt("code"), jsonObject.optString("message"));
                                }
                            } else {
                                // An empty reply is reported as code -1.
                                cllback.onFailed("", -1, "访问失败");
                            }

                        }
                    });

                }
            });
        } else {
            NetUtil.getInstance().photosmodify(getBaseFragment(), newHouseReqBean, new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if (!StringUtil.isStringEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.optInt("code") == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null && data.optInt("subCode") == 1001) {
                                cllback.onFailed(data.optString("id"), jsonObject.optInt("code"), data.optString("subMessage"));
                            } else {
                                cllback.onResult(null);
                            }
                        } else {
                            cllback.onFailed("", jsonObject.optInt("code"), jsonObject.optString("message"));
                        }
                    } else {
                        cllback.onFailed("", -1, "访问失败");
                    }

                }
            });
        }
    }


}
