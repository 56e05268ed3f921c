// Stand-in for yanzhenjie recyclerview-swipe 1.1.4 SwipeMenuCreator (the artifact is built on the support RecyclerView).
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the left and right menus of a row of the given view type; called once per created row.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
