package com.brirelia.fangwa.browse;

import androidx.recyclerview.widget.RecyclerView;

import com.brirelia.fangwa.lib.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A listing list loads its next page when scrolled to its end, and a pull from its top reloads it. */
public class PagingTest extends BrowseJob {

    /** The listings the shown list holds. */
    int loaded() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) find("recyclerview")).getAdapter()).getData().size();
    }

    /** The list flung to its end, a screen at a time. */
    void scrollToEnd() {
        RecyclerView list = (RecyclerView) find("recyclerview");
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            device.scroll("recyclerview", false);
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
    public void aPullReloadsTheListWithAProjectAddedMeanwhile() {
        JsonObject dev = account(3);
        publish(dev, "new", json("title", "先开的楼盘", "name", "先开的楼盘", "averageUnit", "30000"));
        startGuest();
        tap("l_new_hs");
        assertShown("先开的楼盘");
        publish(dev, "new", json("title", "后开的楼盘", "name", "后开的楼盘", "averageUnit", "32000"));
        device.settle();
        org.junit.Assert.assertNull(device.show(), find("后开的楼盘"));
        device.pull("recyclerview");
        assertShown("后开的楼盘");
        assertEquals(2, loaded());
    }
}
