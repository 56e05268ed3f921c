/*
 * Forwards red-point statistics events from the default EventBus to a callback on the main thread.
 * A subclass opts in by calling onMessageEventCallBak, which stores the callback and registers;
 * onDestroy unregisters only when a callback was set, matching that registration. refRedPoint asks
 * RedPointUtil to refresh without the login check that the fragment version makes.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.redpoint.RedPointUtil;
import com.brirelia.fangwa.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventBusActivity extends BaseActivity{
    IEvenCallBack messageEventCallBack;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedPointStaticsBean messageEvent) {
        LogUtil.error("MessageEventCallBack:BaseEventBusActivity");
        messageEventCallBack.MessageEventCallBack(messageEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageEventCallBack != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void refRedPoint(boolean actionFromHttp,boolean init) {
        RedPointUtil.getInstance().showData(actionFromHttp, init);
    }

    /**
     * EventBus rejects registering the same subscriber twice, so call this once per activity
     * instance.
     */
    public void onMessageEventCallBak(IEvenCallBack mess) {
        this.messageEventCallBack = mess;
        EventBus.getDefault().register(this);
    }
}
