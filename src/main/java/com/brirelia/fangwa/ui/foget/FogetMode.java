/*
 * Makes the two forgot-password network calls through NetUtil. After a code is sent, it runs a
 * 60-second countdown on the get-code button. The countdown is tied to the fragment's lifecycle
 * through bindToLifecycle. Results reach the presenter only through the callbacks passed in.
 */
package com.brirelia.fangwa.ui.foget;

import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.RequstBean.RegistCodeBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码的model的数据处理
 */
public class FogetMode extends BaseMode implements FogetContract.IPageMode {
    public FogetMode(BaseFragment baseFragment) {
        super(baseFragment);
    }


    @Override
    public void toFoget(RegistBean registBean, FogetContract.IPageResultCallBack cllback) {
        // On success the request bean itself is passed back. No onHandleError is overridden here,
        // so a failed reset gets only BaseObserver's handling and the callback is not called.
        NetUtil.getInstance().foget(getBaseFragment(), registBean, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean userBean) {
                cllback.onResult(registBean);

            }
        });
    }

    @Override
    public void toGetFogetCode(String name, FogetContract.IPageGetCodeResultCallBack cllback) {
        NetUtil.getInstance().getFogetCode(getBaseFragment(), name, new BaseObserver<RegistCodeBean>() {
            @Override
            public void onHandleSuccess(RegistCodeBean userBean) {
                // The result is reported first, so the presenter hides progress and shows its
                // toast. Then the button is disabled and given its starting text before the
                // timer's first tick.
                cllback.onResult(userBean);
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                //RxJava实现定时任务
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().bindToLifecycle())
                        .take(61)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // interval emits 0 at once and then one value per second, and
                                // take(61) keeps 0 through 60. Subtracting each from 60 gives a
                                // countdown from 60 to 0 over about 60 seconds.
                                return 60 - aLong;
                            }
                        }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the button again at the moment of subscribing, before any tick
                        // arrives.
                        cllback.btnEnable(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on the main thread because of observeOn, so it can update the button
                    // text.
                    @Override
                    public void onNext(Object o) {
                        // 60 - aLong is a long, so the mapped Object is a boxed Long and the cast
                        // back to long is valid.
                        long aLong = (long) o;
                        cllback.showBtnText(aLong + "秒后重试");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs after the 61st value (the 0) and puts back the get-code label, enabling
                    // the button so another code can be requested.
                    @Override
                    public void onComplete() {
                        cllback.showBtnText("获取验证码");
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
