/*
 * A time-range tab view with no behaviour of its own: its three constructors pass straight to
 * TabMoreViewTime, and the follow-up presenter reads getDataStart and getDataEnd from it as the
 * request's start and end times.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabMoreViewTime;

public class LocalOldFollowUpTabMoreView extends TabMoreViewTime {
    
    public LocalOldFollowUpTabMoreView(Context context) {
        super(context);
    }

    public LocalOldFollowUpTabMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalOldFollowUpTabMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
