/*
 * Base RxJava observer for responses wrapped in BaseBean. It sends each emission either to the
 * subclass's success handler or to its error hook, and shows no error toast unless a subclass
 * overrides isShowErrorToast. onSubscribe stores the Disposable and calls onHandleStart, onNext
 * splits on getIsSuccess, onError maps the throwable through ExceptionEngine into a code and
 * message, and onComplete disposes through cancle.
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

public abstract class BaseNoToastObserver<T> implements Observer<T> {
    private Disposable mDisposable;
    BaseBean baseBean;


    public void cancle() {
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
        // T must be a BaseBean subtype; any other emission fails this cast with
        // ClassCastException.
        baseBean = (BaseBean) t;

        if (baseBean.getIsSuccess()) {
            onHandleSuccess(t);
        } else {

            // The toast needs both MyApp.showDialogout to accept the code and isShowErrorToast to
            // return true; onHandleError below runs either way.
            if (MyApp.getIns().showDialogout(baseBean.getCode()) && isShowErrorToast()) {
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
        // For A caused by B caused by C, e ends as B; a throwable with no cause is passed on
        // unchanged.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        ApiException ex = ExceptionEngine.handleException(e);
        if(isShowErrorToast()){
            ToastUtil.showToast(MyApp.getIns(), ExceptionEngine.handleException(e).getMsg());
        }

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

    public boolean isShowErrorToast() {

        return false;
    }


}
