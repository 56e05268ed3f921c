/*
 * Performs the registration and verification-code network calls through NetUtil and turns their
 * outcomes into callbacks. On registration success it writes the submitted role and password onto
 * the returned user data, stores the user in UserCenter and hands the request bean back. On code
 * success it runs a one-second countdown, tied to the fragment lifecycle, that relabels the button
 * and re-enables it at the end. On code error it reports null.
 */
package com.brirelia.fangwa.ui.login_regist.regist;

import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.bean.RegistBean;
import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.net.BaseObserver;
import com.brirelia.fangwa.net.NetUtil;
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

public class RegistMode extends BaseMode implements RegistContract.IPageMode {
    public RegistMode(BaseFragment baseFragment) {
        super(baseFragment);
    }



    @Override
    public void toRegist(final RegistBean registBean, final RegistContract.IPageResultCallBack cllback) {
    NetUtil.getInstance().regist(getBaseFragment(), registBean, new BaseObserver<UserBean>() {
        @Override
        public void onHandleSuccess(UserBean userBean) {
            // The role and password come from the request, not from the response, so the saved
            // user carries exactly what was submitted.
            userBean.getData().setRole(""+registBean.getRole());
            userBean.getData().setPassword(registBean.getPassword());
            UserCenter.getOurInstance().saveUserBean(getBaseFragment(),userBean);
            // The callback gets the request bean, not the server's UserBean; the save above has
            // already run by then.
            cllback.onResult(registBean);
        }
    });
    }

    @Override
    public void toGetRegistCode(String name, final RegistContract.IPageGetCodeResultCallBack cllback) {
        NetUtil.getInstance().getRegistCode(getBaseFragment(), name, new BaseObserver<RegistCodeBean>() {
            @Override
            public void onHandleSuccess(RegistCodeBean userBean) {
               cllback.onResult(userBean);
                // The button is disabled and labelled with 60 at once, so it changes before the
                // first timer tick reaches the main thread.
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                // interval(0, 1s) emits 0, 1, 2 and so on starting at once, take(61) keeps ticks 0
                // to 60, and the map turns them into 60 down to 0. The label therefore runs from
                // "60秒后重试" to "0秒后重试" over about 60 seconds, then onComplete fires;
                // bindToLifecycle ties the timer to the fragment.
                Observable.interval(0,1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().bindToLifecycle())
                        .take(61)
                        .map(new Function<Long, Object>() {
                            @Override
                            public Object apply(Long aLong) throws Exception {
                                return 60-aLong;
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {  //在订阅者订阅时这个会被执行
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Repeats the disable at subscription time, before any tick is
                                // delivered.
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
                                // The map step produces a boxed Long typed as Object, so the cast
                                // unboxes it.
                                long aLong=(long)o;
                                cllback.showBtnText(aLong+"秒后重试");
                            }
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onComplete() {
                                // Runs after the last tick and restores the default label and the
                                // button.
                                cllback.showBtnText("获取验证码");
                                cllback.btnEnable(true);
                            }
                        });
            }

            @Override
            public void onHandleError(int code, String msg) {
                // After the base handling, the callback still fires with null, so the presenter
                // hides progress and skips its success toast.
                super.onHandleError(code, msg);
                // No countdown starts, so the button stays enabled for another try.
                cllback.onResult(null);
            }
        });

    }
}
