/*
 * Base RxJava observer for BaseBean-wrapped responses that sends successful emissions to
 * onHandleSuccess and failures to onHandleError, showing an error toast by default. onSubscribe
 * captures the Disposable that cancle disposes, and onComplete calls cancle. Both toast calls are
 * gated by the showToaset flag read through isShowErrorToast, which setShowToaset can switch off
 * before subscribing.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import com.brirelia.fangwa.net.exception.ApiException;
import com.brirelia.fangwa.net.exception.ExceptionEngine;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable mDisposable;
    BaseBean baseBean;
    /**
     * Defaults to true, so failed responses and stream errors show a toast unless
     * setShowToaset(false) is called.
     */
    boolean showToaset = true;


    public void cancle() {
        // Skips a subscription that is already disposed, and does nothing if onSubscribe has not
        // run yet.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onHandleStart();
    }

    @Override
    public void onNext(T t) {
        // Requires T to be a BaseBean subtype, otherwise this cast throws ClassCastException.
        baseBean = (BaseBean) t;

        if (baseBean.getIsSuccess()) {
            onHandleSuccess(t);
        } else {

            if (MyApp.getIns().showDialogout(baseBean.getCode())&&isShowErrorToast()) {
                ToastUtil.showToast(MyApp.getIns(), baseBean.getMessage());

            }

            onHandleError(baseBean.getCode(), baseBean.getMessage());

        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error(e.toString());

        // stops at the last throwable in the chain that still has a cause
        Throwable throwable = e;
        // Walks the cause chain: for A caused by B caused by C, e ends as B, and a throwable
        // without a cause is used as is.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        ApiException ex = ExceptionEngine.handleException(e);
        if(isShowErrorToast())
            ToastUtil.showToast(MyApp.getIns(), ExceptionEngine.handleException(e).getMsg());

        onHandleError(ex.getCode(), ExceptionEngine.handleException(e).getMsg());

    }

    @Override
    public void onComplete() {
        cancle();
    }

    public abstract void onHandleSuccess(T mData);

    public void onHandleError(Throwable e, int code, String msgInfo) {

    }

    public void onHandleError(int code, String msgInfo) {

    }

    public void onHandleComplete() {

    }

    public void onHandleStart() {

    }
    public  void setShowToaset(boolean show){
        showToaset= show;
    }
    public boolean isShowErrorToast() {

        return showToaset;
    }
}
