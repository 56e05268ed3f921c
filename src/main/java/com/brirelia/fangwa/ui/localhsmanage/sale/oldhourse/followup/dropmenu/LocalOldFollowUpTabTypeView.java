/*
 * A single-choice tab view that adds nothing to TabSingleSelectView. Its constructors pass
 * straight through, and the follow-up presenter reads getSelect from it as the follower's user id
 * when the selection is non-empty.
 */
package com.brirelia.fangwa.ui.localhsmanage.sale.oldhourse.followup.dropmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.brirelia.fangwa.ui.commom.dropmenu.TabSingleSelectView;

public class LocalOldFollowUpTabTypeView extends TabSingleSelectView {
   
    public LocalOldFollowUpTabTypeView(Context context) {
        super(context);
    }

    public LocalOldFollowUpTabTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalOldFollowUpTabTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
