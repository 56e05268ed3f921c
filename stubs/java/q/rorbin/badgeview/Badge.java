// Stand-in for q.rorbin:badgeview 1.1.x Badge (not on Maven Central).
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn on a target view; it can be dragged off to dismiss it.
 */
public interface Badge {

    Badge bindTarget(View view);

    /** Above 99 shows "99+", 0 hides the badge, a negative number shows a dot. */
    Badge setBadgeNumber(int badgeNum);

    /** Where on the target the badge sits, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Setting a listener makes the badge draggable. */
    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
