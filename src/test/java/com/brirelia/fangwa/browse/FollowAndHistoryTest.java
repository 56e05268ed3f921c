/*
 * Two UI tests, each publishing a listing as account 2 through the backend and then driving the
 * app as account 1. One follows the listing from its detail and finds it again on the second tab
 * of the follows screen. The other only opens the listing and finds it on the second tab of the
 * history screen.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.ui.Historry.MyhistActivity;
import com.brirelia.fangwa.ui.att.AtHSManageActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;

import org.junit.Test;

/** What a signed-in user followed and viewed shows again under 我的: 关注 and 浏览记录. */
public class FollowAndHistoryTest extends BrowseJob {

    @Test
    public void aFollowedListingShowsUnderFollows() {
        publish(account(2), "secondhand", json("title", "关注小区两居", "name", "关注小区", "price", "200", "room", "2"));
        startLoggedIn(account(1));
        tap("l_home_second");
        tap("关注小区两居");
        tap("l_follow");
        // backToMain returns to the main screen so the 我的 tab can be tapped.
        backToMain();
        tap("tab_me");
        tap("item_gz");
        assertOn(AtHSManageActivity.class);
        tap("t_tab2");
        tap("关注小区两居");
        assertOn(OldHourseDetailActivity.class);
    }

    @Test
    public void aViewedListingShowsInTheHistory() {
        publish(account(2), "secondhand", json("title", "看过的三居", "name", "看过小区", "price", "260", "room", "3"));
        startLoggedIn(account(1));
        tap("l_home_second");
        tap("看过的三居");
        backToMain();
        tap("tab_me");
        tap("item_lsjl");
        assertOn(MyhistActivity.class);
        tap("t_tab2");
        assertShown("看过的三居");
    }
}
