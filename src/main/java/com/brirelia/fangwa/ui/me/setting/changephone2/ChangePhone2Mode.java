/*
 * Makes the change-phone and get-code requests through NetUtil and reports each one as a bean on
 * success or null on error. After a code is sent, it runs a one-minute countdown on a per-second
 * interval. The countdown pushes the remaining seconds to the button text and re-enables the
 * button when it ends. It is bound to the fragment lifecycle, and its updates run on the main
 * thread.
 */
package com.brirelia.fangwa.ui.me.setting.changephone2;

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

public class ChangePhone2Mode extends BaseMode implements ChangePhone2Contract.IPageMode {

    public ChangePhone2Mode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void requestResult(String password1, String code, final ChangePhone2Contract.IPageResultCallBack cllback) {
        // password1 here is the phone number the presenter passes, and code is the typed
        // verification code.
        NetUtil.getInstance().changephone(getBaseFragment(), password1, code, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean exampleBean) {
                cllback.onResult(exampleBean);
            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void getCode(String name, ChangePhone2Contract.IPageGetCodeResultCallBack cllback) {
        NetUtil.getInstance().getcCode(getBaseFragment(), name, new BaseObserver<RegistCodeBean>() {
            @Override
            public void onHandleSuccess(RegistCodeBean exampleBean) {
                // The result is reported before the countdown starts, so the presenter hides its
                // progress dialog right away.
                cllback.onResult(exampleBean);
                //一分钟倒计时
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                // interval emits 0 at once and then 1, 2 and so on each second. take(61) keeps
                // ticks 0 through 60, and the map turns them into 60 down to 0, so the button
                // reads 60秒后重试 through 0秒后重试 over about a minute before onComplete.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().<Long>bindToLifecycle()) //不加这个，退出主页面，这里会继续执行
                        .take(61)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                // The int minus the unboxed Long gives a long, which is boxed back
                                // to a Long, so the cast in onNext holds.
                                return 60 - aLong;
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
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
                                Long aLong = (Long) o;
                                cllback.showBtnText(aLong + "秒后重试");
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // After the tick for 0, the button text and enabled state go back
                                // to their idle values, so the user can ask again.
                                cllback.showBtnText("获取验证码");
                                cllback.btnEnable(true);
                            }
                        });

            }

            @Override
            public void onHandleError(int code, String msg) {
                super.onHandleError(code, msg);
                // On error only null is reported, so no countdown starts and the button stays
                // enabled.
                cllback.onResult(null);
            }
        });
    }
}
