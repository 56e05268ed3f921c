/*
 * Callback that receives one RedPointStaticsBean per message event.
 */
package com.brirelia.fangwa.ui.commom.baseview;

import com.brirelia.fangwa.redpoint.RedPointStaticsBean;

public interface IEvenCallBack {
    void MessageEventCallBack(RedPointStaticsBean rpw);
}
