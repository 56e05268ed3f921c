/*
 * Uploads business licence images one at a time, then submits a company creation request that
 * carries the resulting image paths. Separately, it requests a verification code and runs a
 * 60-second resend countdown. requestResult fills the shared list and sfiles fields and starts up.
 * up consumes sfiles from the front and recurses until the queue is empty, then fires the callback
 * that posts the company. Results and failures go back to the presenter through the contract
 * callbacks.
 */
package com.brirelia.fangwa.ui.localhsmanage.companycreate;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.ComCreateReqBean;
import com.brirelia.fangwa.net.RequstBean.PictureResultBean;
import com.brirelia.fangwa.net.RetrofitClient;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;
import com.brirelia.fangwa.ui.fabu.old.FabuMode;
import com.brirelia.fangwa.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ComCreateMode extends BaseMode implements ComCreateContract.IPageMode {
    public ComCreateMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Holds the server paths in input order. An entry is dropped when its upload returned empty
     * data, so this list can be shorter than the input.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Holds the images not yet handled. up always works on index 0 and removes it when that image
     * is done.
     */
    ArrayList<String> sfiles = new ArrayList<>();
    private ComCreateContract.IPageResultCallBack resultCallBack;

    /**
     * file is always the head of sfiles. Uploads run one after another, not in parallel. A path
     * starting with http is treated as already on the server: no request is made and only the
     * thumbnail prefix is stripped. For example, HOST_URL() + "v1/file/image/thumbnail?url=a.jpg"
     * becomes "a.jpg".
     */
    public void up(String file, FabuMode.CallBack callBack) {
        if (file.startsWith("http")) {
            list.add(file.replace(RetrofitClient.HOST_URL() + "v1/file/image/thumbnail?url=", ""));
            sfiles.remove(0);
            if (sfiles.size() == 0) {
                callBack.onSucess();
            } else {
                up(sfiles.get(0), callBack);
            }
        } else {
            // If the upload fails, the chain stops. sfiles keeps the failed entry and
            // callBack.onSucess never runs, so resultCallBack alone reports the failure.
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
                        up(sfiles.get(0), callBack);
                    }
                }

                @Override
                public void onHandleError(int code, String msg) {
                    super.onHandleError(code, msg);
                    if (resultCallBack != null) {
                        resultCallBack.onFailed(code, msg);
                    }
                }
            });
        }
    }

    public interface CallBack {
        void onSucess();
    }

    @Override
    public void requestResult(ArrayList<String> ff, ComCreateReqBean newHouseReqBean, ComCreateContract.IPageResultCallBack cllback) {
        // ff must hold at least one path, because sfiles.get(0) is read straight away; the
        // presenter checks this. Both fields are cleared so that a retry does not reuse paths from
        // an earlier run.
        resultCallBack = cllback;
        list.clear();
        sfiles.clear();
        sfiles.addAll(ff);
        up(sfiles.get(0), new FabuMode.CallBack() {
            @Override
            public void onSucess() {
                // Replaces the local paths the presenter put in the request with the uploaded
                // server paths.
                newHouseReqBean.setBusinessLicenses(list);
                NetUtil.getInstance().creatCom(getBaseFragment(), newHouseReqBean, new BaseObserver<BaseBean>() {
                    @Override
                    public void onHandleSuccess(BaseBean baseBean) {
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

    @Override
    public void toGetRegistCode(String name, ComCreateContract.IPageGetCodeResultCallBack cllback) {

        NetUtil.getInstance().getCode(getBaseFragment(), name, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean userBean) {
                cllback.onResult(userBean);
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                // interval emits 0, 1, 2 and so on, once per second, with the first value at once.
                // take(61) keeps 0 to 60, and map turns these into 60 down to 0, so the text runs
                // from 60秒后重试 to 0秒后重试 before onComplete resets it. bindToLifecycle ends the timer
                // with the fragment. observeOn moves the updates to the main thread.
                Observable.interval(0, 1, TimeUnit.SECONDS).
                        compose(getBaseFragment().<Long>bindToLifecycle()).
                        take(61).
                        map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                return 60 - aLong;
                            }
                        }).
                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                               cllback.btnEnable(false);
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // map returns a boxed Long typed as Object, so this cast unboxes
                                // it.
                                long aLong = (long)o;
                                cllback.showBtnText( aLong+"秒后重试");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                cllback.showBtnText( "获取验证码");
                                cllback.btnEnable(true);
                            }
                        });
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // No countdown starts, so the button stays enabled for another try.
                cllback.onResult(null);
            }
        });
    }


}
