/*
 * Requests a set of runtime permissions through RxPermissions and reports the combined outcome
 * once to a CallBack: ok when the emitted result is true, faied when it is false. One lazily
 * created instance is shared, and checkPm keeps its subscription, call guard and RxPermissions
 * object in fields, so each call overwrites those of the previous one.
 */
package com.brirelia.fangwa.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PemmisionUtil {
    private static PemmisionUtil ourInstance;


    public interface CallBack{
        void ok();
        void faied();
    }

    /**
     * 权限描述
     */
    public static final String[] BASIC_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    static RxPermissions rxPermissions;



    public static PemmisionUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new PemmisionUtil();
        }
        return ourInstance;
    }

    Disposable disposable;
    int count;
    public void  checkPm(FragmentActivity activity,final CallBack callBack,String ...params){
        // Reset so a new request can call ok again; within one request it keeps ok from firing
        // twice if the stream emits true more than once.
        count=0;
         rxPermissions = new RxPermissions(activity);
         disposable=rxPermissions.request(params)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (count==0){
                                callBack.ok();
                                count++;
                                // The null check covers a result that arrives before subscribe has
                                // returned and assigned disposable.
                                if (disposable!=null){

                                disposable.dispose();
                                }
                                rxPermissions=null;
                            }

                        } else {
                            count=0;
                           callBack.faied();
                            if (disposable!=null){

                                disposable.dispose();
                            }
                            rxPermissions=null;
                        }
                    }
                });
    }

    public void dis(){
    }
}
