package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.fabu.BFabuActivity;
import com.brirelia.fangwa.ui.fabu.LFabuActivity;
import com.brirelia.fangwa.ui.fenxiao.myzjkh.MyZjKhManageListActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.reviewed.OtherReview.OtherReviewedActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** 房源管理 beyond second-hand: editing rental and commercial listings, deleting a floor plan; an agent's identity seen by a developer. */
public class ListingsMoreTest extends PublishJob {

    /** An agent with one listing of the kind (rent, commerce) published earlier, on its tab of 房源管理. */
    void myListing(String kind, String tab, String fields) {
        String mobile = newMobile();
        // The listing goes through the create endpoint built from kind, so "rent" posts to
        // v1/house/rent/create. fields is a JSON fragment without braces, placed ahead of the
        // shared location keys. It must not end with a comma, because one is already added before
        // cityId. The returned id is not kept.
        post("v1/house/" + kind + "/create", account(mobile, 2), "{" + fields + ",\"cityId\":\"110100\",\"districtId\":\"110101\","
                + "\"address\":\"东华门街道5号\",\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"tags\":[],\"ctags\":[],\"photos\":[]}");
        // Login comes after the post, so the listing is already stored before the app opens 房源管理.
        logIn(mobile);
        device.click("item_fygl");
        device.click(tab);
        assertOn(HSManageActivity.class);
    }

    @Test
    public void editingARentalListingSavesTheNewRent() {
        myListing("rent", "出租房", "\"title\":\"改租房源\",\"name\":\"改租房源\",\"rental\":\"3000\",\"area\":\"60\",\"room\":\"2\","
                + "\"hall\":\"1\",\"toilet\":\"1\",\"way\":\"整租\",\"payment\":\"押一付三\",\"floor\":\"低楼层\",\"total\":\"6层\",\"property\":\"住宅\",\"ecoration\":\"精装\",\"direction\":\"南\"");
        device.click("layout_edt4");
        // The same layout_edt4 control opens LFabuActivity for a rental here and BFabuActivity for
        // a commercial listing below.
        assertOn(LFabuActivity.class);
        // type replaces the field's whole text through setText, so any rent already in the field
        // becomes 3500.
        device.type("edt_unprice", "3500");
        device.click("提交");
        assertOn(HSManageActivity.class);
        // view tries an id name, then an exact text, then any text containing the key, so
        // "3500元/月" also passes inside a longer line. show() is the screen dump printed when the
        // assertion fails.
        assertNotNull(device.show(), device.view("3500元/月"));
    }

    @Test
    public void editingACommercialListingSavesTheNewPrice() {
        myListing("commerce", "商业地产", "\"title\":\"改价商铺\",\"name\":\"改价商铺\",\"price\":\"800\",\"area\":\"200\","
                + "\"property\":\"商铺\",\"businessStatus\":\"经营中\",\"floor\":\"低楼层\"");
        device.click("layout_edt4");
        assertOn(BFabuActivity.class);
        device.type("edt_price", "900");
        device.click("提交");
        assertOn(HSManageActivity.class);
        assertNotNull(device.show(), device.view("900万"));
    }

    @Test
    public void aDeveloperOpensTheIdentityOfAnAgentWhoReportedACustomer() {
        String dev = newMobile(), agent = newMobile();
        String devToken = account(dev, 3);
        post("v1/user/agent/profile", account(agent, 2), "{\"name\":\"周经纪\",\"company\":\"安居房产\","
                + "\"idCardFront\":\"/files/front.jpg\",\"idCardBack\":\"/files/back.jpg\"}");
        String devId = user(dev).get("id").getAsString(), agentId = user(agent).get("id").getAsString();
        String house = post("v1/house/new/create", devToken, "{\"name\":\"融创城\",\"title\":\"融创城\",\"cityId\":\"110100\","
                + "\"districtId\":\"110105\",\"tags\":[],\"photos\":[]}").getAsJsonObject("data").get("id").getAsString();
        // seed returns the new fx record's id, which the cust record points to through fxId. The
        // cust record's userId is the agent and its ownerId the developer, and this pairing ties
        // the agent to this developer.
        String fx = server.seed("fx", "{\"userId\":\"" + devId + "\",\"houseId\":\"" + house + "\",\"houseName\":\"融创城\",\"status\":\"1\"}");
        server.seed("cust", "{\"userId\":\"" + agentId + "\",\"ownerId\":\"" + devId + "\",\"fxId\":\"" + fx + "\",\"houseId\":\""
                + house + "\",\"name\":\"吴先生\",\"mobile\":\"13800007777\",\"gender\":\"0\",\"stage\":\"10\"}");
        logIn(dev);
        device.click("item_fxgl");
        device.click("分销中介");
        device.click("周经纪");
        assertOn(MyZjKhManageListActivity.class);
        device.click("l_sfz");
        assertOn(OtherReviewedActivity.class);
        assertNotNull(device.show(), device.view("已通过"));
        assertNotNull(device.show(), device.view("安居房产"));
        // The agent's mobile number must appear as shown text, matched exactly or as part of a
        // longer text.
        assertNotNull(device.show(), device.view(agent));
    }
}
