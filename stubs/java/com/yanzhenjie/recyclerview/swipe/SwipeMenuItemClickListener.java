// Stand-in for yanzhenjie recyclerview-swipe 1.1.4 SwipeMenuItemClickListener (the artifact is built on the support RecyclerView).
package com.yanzhenjie.recyclerview.swipe;

/**
 * Told when a menu item of an open row is tapped.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
