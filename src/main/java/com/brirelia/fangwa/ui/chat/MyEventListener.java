/*
 * Declares three operations, each taking an Activity: dialing a phone number, and fetching or
 * following a service by id, where the latter two report back through CllaBackListener.
 */
package com.brirelia.fangwa.ui.chat;

import android.app.Activity;

public interface MyEventListener {
    /**
     * 拨打电话
     */
    void call(Activity activity, String phone);

    /**
     * 请求详情，业务类型
     */
    public void getDetal(Activity context, String serviceId, CllaBackListener back);

    /**
     * 关注业务
     */
    public void reqFolow(Activity context, String serviceId, String bussinessType, CllaBackListener back);

}
