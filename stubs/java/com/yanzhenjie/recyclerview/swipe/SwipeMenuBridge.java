// Stand-in for yanzhenjie recyclerview-swipe 1.1.4 SwipeMenuBridge (the artifact is built on the support RecyclerView).
package com.yanzhenjie.recyclerview.swipe;

/**
 * What a menu click reports: the side of the menu, the item's index in it and the row's adapter
 * position; it can also close the row's menu.
 */
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView.SwipeMenuLayout mLayout;
    private final int mDirection;
    private final int mPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView.SwipeMenuLayout layout, int direction, int position) {
        mLayout = layout;
        mDirection = direction;
        mPosition = position;
    }

    /** {@link SwipeMenuRecyclerView#LEFT_DIRECTION} or {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}. */
    public int getDirection() {
        return mDirection;
    }

    /** Index of the tapped item within its menu. */
    public int getPosition() {
        return mPosition;
    }

    public int getAdapterPosition() {
        return mLayout.getAdapterPosition();
    }

    public void closeMenu() {
        mLayout.close();
    }
}
