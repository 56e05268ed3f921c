/*
 * Does the network side of login. Each method calls NetUtil with the owning fragment and turns the
 * BaseObserver result into a call on the given callback. Password and code login save the returned
 * user through UserCenter before reporting it, and report null on error. Getting a code also runs
 * a 60-second countdown that keeps the button disabled and updates its label.
 */
package com.brirelia.fangwa.ui.login_regist.login;

import com.brirelia.fangwa.application.UserCenter;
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

public class LoginMode extends BaseMode implements LoginContract.IPageMode {

    /**
     * The fragment is kept by BaseMode and passed to every NetUtil call and to the countdown's
     * lifecycle binding.
     */
    public LoginMode(BaseFragment baseFragment) {
        super(baseFragment);
    }

    @Override
    public void getCode(String mobile, final LoginContract.IPageGetCodeResultCallBack cllback) {

        NetUtil.getInstance().getQuickLoginCode(getBaseFragment(), mobile, new BaseObserver<RegistCodeBean>() {

            @Override
            public void onHandleSuccess(RegistCodeBean userBean) {
                // The button is disabled and labelled at once, before the first countdown tick
                // arrives.
                cllback.onResult(userBean);
                cllback.btnEnable(false);
                cllback.showBtnText("60秒后重试");
                // interval(0, 1s) emits immediately and then each second; take(61) keeps 0 through
                // 60, and map turns these into 60, 59, ... 0. The label therefore counts from 60
                // down to 0 over about a minute before onComplete restores it. The lifecycle
                // binding stops the ticks with the fragment.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .compose(getBaseFragment().bindToLifecycle()).take(61).map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        cllback.btnEnable(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // map produced a boxed long (60 - aLong is long arithmetic), so this cast
                        // unboxes it; for example, tick 5 gives 55.
                        long text = (long) o;
                        cllback.showBtnText(text + "秒后重试");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs only after all 61 ticks: the default label returns and the button
                        // is re-enabled.
                        cllback.showBtnText("获取验证码");
                        cllback.btnEnable(true);
                    }


                });
            }

            @Override
            public void onHandleError(int errorCode, String msg) {
                // No countdown starts on failure; getcodeFiale only lets the presenter close its
                // progress dialog.
                super.onHandleError(errorCode, msg);
                cllback.getcodeFiale();
            }
        });
    }

    @Override
    public void loginByPassWord(String name, final String password, final LoginContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().login(getBaseFragment(), name, password, new BaseObserver<UserBean>() {
            @Override
            public void onHandleSuccess(UserBean userBean) {
                // The typed password is set on the response before saving, so the stored user
                // carries it; code login below does not do this.
                userBean.getData().setPassword(password);
                UserCenter.getOurInstance().saveUserBean(getBaseFragment(), userBean);
                cllback.onResult(userBean);
            }

            @Override
            public void onHandleError(int errorCode, String msg) {
                super.onHandleError(errorCode, msg);
                // Failure is reported as a null user, which the view handles by logging out.
                cllback.onResult(null);
            }
        });
    }

    @Override
    public void loginByCode(final String name, String code, final LoginContract.IPageResultCallBack cllback) {
        NetUtil.getInstance().loginByCode(getBaseFragment(), name, code, new BaseObserver<UserBean>() {
            @Override
            public void onHandleSuccess(UserBean userBean) {
                // The user is saved before the callback, so the view sees it already stored.
                UserCenter.getOurInstance().saveUserBean(getBaseFragment(), userBean);
                cllback.onResult(userBean);
            }

            @Override
            public void onHandleError(int errorCode, String msg) {
                super.onHandleError(errorCode, msg);
                cllback.onResult(null);
            }
        });
    }
}
