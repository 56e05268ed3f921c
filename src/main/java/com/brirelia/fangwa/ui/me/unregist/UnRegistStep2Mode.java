/*
 * Handles the server calls for the cancellation page. One call sends a verification code to a
 * mobile number and, after success, runs a 60-second resend countdown on the get-code button. The
 * other call submits the number and code to the account removal endpoint. Both report the server
 * bean on success, or null on error after the base observer's own error handling.
 */
package com.brirelia.fangwa.ui.me.unregist;

import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class UnRegistStep2Mode extends BaseMode implements UnRegistStep2Contract.IPageMode {

    public UnRegistStep2Mode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void getCode(String mobile, UnRegistStep2Contract.IPageGetCodeResultCallBack cllback) {
        NetUtil.getInstance().getCode(getBaseFragment(), mobile,new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean userBean) {
                // The result is reported first, so the presenter shows its toast and hides its
                // dialog before the countdown begins.
                cllback.onResult(userBean);

                // The button is turned off and relabelled right away, because the first timer tick
                // arrives asynchronously on the main thread a moment later.
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");

                // interval starts at 0 and ticks every second, and take(61) keeps ticks 0 through
                // 60. The map turns tick n into 60 − n, so the labels run 60, 59 … 0, for example
                // tick 15 gives 45. The stream completes about 60 seconds after it starts.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().bindToLifecycle())
                        .take(61)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // The value is returned as a boxed Long typed as Object, and
                                // onNext unboxes it with a long cast.
                                return 60-aLong;
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // The button is turned off again at subscription time. This
                                // repeats the earlier call before any tick arrives.
                                cllback.btnEnable(false);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                long aLong = (long) o;
                                cllback.showBtnText(aLong + "秒后重试");
                            }

                            // A timer error is ignored, so the button keeps its last label and
                            // stays disabled.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Runs after the 61st tick: the label goes back to the original
                                // text and the button is turned on again.
                                cllback.showBtnText("获取验证码");
                                cllback.btnEnable(true);
                            }
                        });
            }

            @Override
            public void onHandleError(int code, String msg) {
                // No countdown starts on error, so the button keeps its enabled state and label.
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void requestResult(String passwordPre,String code, UnRegistStep2Contract.IPageResultCallBack cllback) {
        // Submits the number and code together, and the server decides whether the cancellation
        // goes through.
        NetUtil.getInstance().userremove(getBaseFragment(), passwordPre, code,new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                cllback.onResult(baseBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // The null tells the presenter the submit failed, so the presenter only closes its
                // dialog.
                cllback.onResult(null);
            }
        });
    }

}
