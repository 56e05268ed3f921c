/*
 * RxJava observer for BaseBeanSub responses that layers sub-code routing over the success/error
 * split. A successful response with sub code 1001 or 1002 goes to onHandleErrorSub with the
 * BaseBeanSub.Sub payload instead of onHandleSuccess. A failed one first reaches onHandleError,
 * then either onHandleErrorSub for sub codes 1000, 1001 or 1002, or a toast gated by showDialogout
 * and isShowErrorToast. Errors from the stream always show a toast and are reported through
 * onHandleError.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.exception.ApiException;
import com.brirelia.fangwa.net.exception.ExceptionEngine;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserverSub<T> implements Observer<T> {
    private Disposable mDisposable;
    BaseBeanSub baseBean;
    boolean isShowErrorToast=true;

    public void cancle() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
        onHandleStart();
    }

    @Override
    public void onNext(T t) {
        // T must be a BaseBeanSub type or this cast throws ClassCastException.
        baseBean = (BaseBeanSub) t;

        if (baseBean.getIsSuccess()) {
            if (baseBean.getSubCode() == 1001 || baseBean.getSubCode() == 1002)
                onHandleErrorSub(baseBean.getData());
            else
                onHandleSuccess(t);
        } else {
            onHandleError(baseBean.getCode(), baseBean.getMessage());
            // A failure with sub code 1000 reaches both onHandleError and onHandleErrorSub, while
            // a success with 1000 is handled as a plain success.
            if (baseBean.getSubCode() == 1001 || baseBean.getSubCode() == 1002 || baseBean.getSubCode() == 1000)
                onHandleErrorSub(baseBean.getData());
            else {
                if (MyApp.getIns().showDialogout(baseBean.getCode())&&isShowErrorToast()) {
                    ToastUtil.showToast(MyApp.getIns(), baseBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.error(e.toString());

        // stops at the last throwable in the chain that still has a cause
        Throwable throwable = e;
        // For A caused by B caused by C the loop leaves e at B, and an exception with no cause is
        // mapped as is.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        ApiException ex = ExceptionEngine.handleException(e);
        ToastUtil.showToast(MyApp.getIns(), ExceptionEngine.handleException(e).getMsg());
        onHandleError(ex.getCode(), ExceptionEngine.handleException(e).getMsg());

    }

    @Override
    public void onComplete() {
    }

    public abstract void onHandleSuccess(T mData);

    public void onHandleError(Throwable e, int code, String msgInfo) {

    }

    public void onHandleError(int code, String msgInfo) {

    }
    public void onHandleErrorSub(BaseBeanSub.Sub mData) {

    }

    public void onHandleComplete() {

    }

    public void onHandleStart() {

    }
    public boolean isShowErrorToast(){
    return isShowErrorToast;
    }
    /**
     * A null Boolean throws NullPointerException when it is unboxed into the primitive field.
     */
    public  void setShowToaset(Boolean show){
        isShowErrorToast=show;

    }

}
