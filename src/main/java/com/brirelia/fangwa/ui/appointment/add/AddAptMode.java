/*
 * Performs the two network calls of the appointment form through NetUtil, bound to the owning
 * fragment. One creates the appointment. The other requests a verification code. After a code
 * request succeeds, a one-second countdown disables the code button and shows the seconds left,
 * then re-enables it. Results and button state flow back only through the callbacks passed in.
 */
package com.brirelia.fangwa.ui.appointment.add;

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

public class AddAptMode extends BaseMode implements AddAptContract.IPageMode {

    public AddAptMode(BaseFragment BaseFragment) {
        super(BaseFragment);
    }
    @Override
    public void requestResult(String houseType, String houseId, String mobile, String comment, String captcha, String date, String time, final AddAptContract.IPageResultCallBack pageResultCallBack) {
        final AddAptContract.IPageResultCallBack cllback=pageResultCallBack;
        // All seven form values are forwarded unchanged. The callback fires only from the
        // observer's success handler, so a failed request never closes the form.
        NetUtil.getInstance().appointmentCreate(getBaseFragment(), houseType, houseId, mobile, comment, captcha, date, time, new BaseObserver<BaseBean>(){
            @Override
            public void onHandleSuccess(BaseBean baseBean) {
                cllback.onResult("");
            }
        });

    }

    @Override
    public void toGetRegistCode(String mobile, final AddAptContract.IPageGetCodeResultCallBack pageGetCodeResultCallBack) {
        final AddAptContract.IPageGetCodeResultCallBack cllback=pageGetCodeResultCallBack;
        // The countdown starts only after the code request succeeds, so a failed request leaves
        // the button enabled.
        NetUtil.getInstance().getCode(getBaseFragment(), mobile, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSuccess(BaseBean userBean) {
                cllback.onResult(userBean);
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                // interval(0, 1 s) emits 0 at once and then 1, 2, and so on. take(61) keeps 0..60,
                // and the map turns these into 60..0. The button therefore reads "60秒后重试" down to
                // "0秒后重试" over about 60 seconds and then completes. The stream is composed with
                // the fragment's bindToLifecycle, and results are observed on the Android main
                // thread because interval ticks off the UI thread.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().<Long>bindToLifecycle()).take(61)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                return 60-aLong;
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
                                // The mapped value is a boxed Long, so the cast unboxes it
                                // directly.
                                long aLong= (long) o;
                                cllback.showBtnText(aLong+"秒后重试");
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onComplete() {
                                // On completion the button text goes back to the default label and
                                // the button is re-enabled for another request.
                                cllback.showBtnText("获取验证码");
                                cllback.btnEnable(true);
                            }
                        });
            }
        });
    }
}
