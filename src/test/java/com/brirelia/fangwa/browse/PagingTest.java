package com.brirelia.fangwa.browse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** A listing list loads its next page when scrolled to its end, and a pull from its top reloads it. */
public class PagingTest extends BrowseJob {

    /** The listings the shown list holds. */
    int loaded() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) find("recyclerview")).getAdapter()).getData().size();
    }

    /**
     * A finger drawn down from the top of the shown list, as a user pulls to refresh, then frames
     * drawn as a screen would: the refresh spinner tells its listener only when its (real) animation
     * ends in a drawn frame.
     */
    void pullDown() throws ReflectiveOperationException {
        View list = find("recyclerview");
        View root = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 600, 0));
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attach = info.get(root);
            Field time = attach.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 20; i++) {
                device.settle(50);
                time.setLong(attach, SystemClock.uptimeMillis());
                root.draw(canvas);
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        device.settle(1500);
    }

    /** The list flung to its end, a screen at a time. */
    void scrollToEnd() {
        RecyclerView list = (RecyclerView) find("recyclerview");
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            device.settle(100);
        }
    }

    @Test
    public void theSecondPageLoadsAtTheEndOfTheList() {
        JsonObject owner = account(2);
        for (int i = 1; i <= 31; i++) {
            publish(owner, "secondhand", json("title", String.format("分页房源%02d", i), "price", "200"));
        }
        startGuest();
        tap("l_home_second");
        assertShown("分页房源31");
        assertEquals(30, loaded());
        scrollToEnd();
        assertShown("分页房源01");
        assertShown("没有更多数据了");
        assertEquals(31, loaded());
    }

    @Test
    public void aPullReloadsTheListWithAProjectAddedMeanwhile() throws ReflectiveOperationException {
        JsonObject dev = account(3);
        publish(dev, "new", json("title", "先开的楼盘", "name", "先开的楼盘", "averageUnit", "30000"));
        startGuest();
        tap("l_new_hs");
        assertShown("先开的楼盘");
        publish(dev, "new", json("title", "后开的楼盘", "name", "后开的楼盘", "averageUnit", "32000"));
        device.settle();
        org.junit.Assert.assertNull(device.show(), find("后开的楼盘"));
        pullDown();
        assertShown("后开的楼盘");
        assertEquals(2, loaded());
    }
}
