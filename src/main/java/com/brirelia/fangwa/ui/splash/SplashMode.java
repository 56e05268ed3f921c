/*
 * Supplies the splash login result. With anim set, it waits one second on an RxJava timer and
 * calls back on the main thread; otherwise it calls back at once on the caller's thread. The
 * pending timer is kept so cancle can stop it, and the callback receives a newly constructed
 * UserBean.
 */
package com.brirelia.fangwa.ui.splash;

import com.brirelia.fangwa.bean.UserBean;
import com.brirelia.fangwa.ui.commom.baseview.BaseFragment;
import com.brirelia.fangwa.ui.commom.baseview.BaseMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashMode extends BaseMode implements SplashContract.IPageMode {


    public SplashMode(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Holds only the latest timer subscription. Calling autoLogin(true) twice replaces it, so
     * cancle then disposes only the last timer.
     */
    Disposable disp;


    @Override
    public void cancle() {
        if (disp != null) {
            disp.dispose();
        }
    }


    @Override
    public void autoLogin(boolean anim,final SplashContract.IPageResultCallBack cllback) {
        if (anim) {
            // Fires once after one second, on the main thread.
            disp = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    cllback.onResult(new UserBean());
                }
            });
        } else {
            cllback.onResult(new UserBean());
        }
    }


}
