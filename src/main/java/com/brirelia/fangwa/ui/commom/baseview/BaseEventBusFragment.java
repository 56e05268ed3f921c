/*
 * Gives fragments the same opt-in red-point event delivery as the activity version.
 * onMessageEventCallBak stores the callback and registers with the default EventBus, events arrive
 * on the main thread, and onDestroy unregisters only if a callback was stored.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import com.brirelia.fangwa.redpoint.RedPointStaticsBean;
import com.brirelia.fangwa.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventBusFragment extends BaseFragment{
    IEvenCallBack messageEventCallBack;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedPointStaticsBean messageEvent) {
        LogUtil.error("MessageEventCallBack:BaseFragment");
        messageEventCallBack.MessageEventCallBack(messageEvent);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageEventCallBack != null) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Call once per instance; a second register of the same subscriber is rejected by EventBus.
     */
    public void onMessageEventCallBak(IEvenCallBack mess) {
        this.messageEventCallBack = mess;
        EventBus.getDefault().register(this);
    }
}
