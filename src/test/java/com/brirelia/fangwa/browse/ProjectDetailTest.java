/*
 * Before each test, a developer account publishes a new-house project with a property company and
 * coordinates and adds one floor plan named A户型 through the backend. A guest then opens the
 * project's detail from the new-house list, and each of the three tests follows one entry from
 * that detail screen.
 */
package com.brirelia.fangwa.browse;

import com.brirelia.fangwa.application.MapActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.huxdetail.HxDetailActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.hxmanage2.HxManageActivity2;
import com.brirelia.fangwa.ui.newhourse.NewMoredetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** A new-house project's detail: its floor plans, its further details and its nearby map. */
public class ProjectDetailTest extends BrowseJob {

    @Before
    public void aProjectWithAFloorPlan() {
        JsonObject dev = account(3);
        // The ++users suffix keeps this project's name apart from those of other runs, since the
        // detail is opened by tapping the name.
        String name = "云栖里" + (++users);
        String id = publish(dev, "new", json("title", name, "name", name, "averageUnit", "45000",
                "propertyCompany", "云栖物业", "latitude", "39.99", "longitude", "116.48"));
        call("v1/house/new/apartment/create", dev.get("token").getAsString(),
                json("houseId", id, "name", "A户型", "saleStatus", "在售", "room", "3", "hall", "2", "toilet", "2", "area", "110"));
        startGuest();
        tap("l_new_hs");
        tap(name);
    }

    @Test
    public void floorPlansOpenOneByOne() {
        tap("layout_hx");
        assertOn(HxManageActivity2.class);
        tap("A户型");
        assertOn(HxDetailActivity.class);
    }

    @Test
    public void moreDetailsShowTheProjectsFacts() {
        tap("t_more");
        assertOn(NewMoredetailActivity.class);
        assertShown("云栖物业");
    }

    @Test
    public void theNearbyMapOpens() {
        tap("layout_1");
        assertOn(MapActivity.class);
    }
}
