/*
 * RxJava observer for ContactResultBean responses that adds sub-code routing on top of the
 * success/error split. Sub codes 1001 and 1002 go to onHandleErrorSub with the ContactBean payload
 * even when the call succeeded. On failure onHandleError runs first, then either onHandleErrorSub
 * for sub codes 1000 to 1002 or an optional toast. Stream errors show a toast whatever
 * isShowErrorToast returns, and onComplete leaves the Disposable untouched.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.net.exception.ApiException;
import com.brirelia.fangwa.net.exception.ExceptionEngine;
import com.brirelia.fangwa.utils.LogUtil;
import com.brirelia.fangwa.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserverContactSub<T> implements Observer<T> {
    private Disposable mDisposable;
    ContactResultBean baseBean;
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
        // T must be a ContactResultBean; any other type fails this cast with ClassCastException.
        baseBean = (ContactResultBean) t;

        if (baseBean.getIsSuccess()) {
            // getSubCode returns 0 when data is null, so a response without a payload falls
            // through to onHandleSuccess.
            if (baseBean.getSubCode() == 1001 || baseBean.getSubCode() == 1002)
                onHandleErrorSub(baseBean.getData());
            else
                onHandleSuccess(t);
        } else {
            onHandleError(baseBean.getCode(), baseBean.getMessage());
            // Sub code 1000 is routed here only on failure; a successful response with 1000 is
            // handled as an ordinary success.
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
        // For A caused by B caused by C, e becomes B; without a cause e stays the original
        // throwable.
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
    public void onHandleErrorSub(ContactBean mData) {

    }

    public void onHandleComplete() {

    }

    public void onHandleStart() {

    }
    public boolean isShowErrorToast(){
    return isShowErrorToast;
    }
    /**
     * Takes a boxed Boolean; passing null throws NullPointerException when it is unboxed into the
     * field.
     */
    public  void setShowToaset(Boolean show){
        isShowErrorToast=show;

    }

}
