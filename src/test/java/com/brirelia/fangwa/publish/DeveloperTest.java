/*
 * Covers a developer (role 3) in HSManageActivity: publishing a new-house project through
 * NewFabuActivity with its form checks, and managing a project's floor plans by adding one,
 * marking one sold out and deleting one. Except for the publishing test, the project and plans are
 * created over HTTP with the token from account(mobile, 3), and logIn(mobile) then opens the
 * management screens. device.show() is the failure message, so a failed view check prints the
 * screen.
 */
package com.brirelia.fangwa.publish;

import com.brirelia.fangwa.ui.fabu.HxFabuActivity;
import com.brirelia.fangwa.ui.fabu.NewFabuActivity;
import com.brirelia.fangwa.ui.hsmanage.HSManageActivity;
import com.brirelia.fangwa.ui.hsmanage.huxin.HxManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A developer (开发商) publishes a new-house project and adds a floor plan to it. */
public class DeveloperTest extends PublishJob {

    @Test
    public void aDeveloperPublishesANewHouseProject() {
        loggedIn(3);
        device.click("item_fygl2");
        assertOn(HSManageActivity.class);
        // 发布新项目 asks first; 继续添加 leads to the form.
        device.click("发布新项目");
        device.click("继续添加");
        assertOn(NewFabuActivity.class);
        device.type("edt_xqname", "星河湾");
        // With only a name the form is refused for the address first; after the address and
        // pickers it is refused for missing photos, so the checks run in that order.
        device.click("提交");
        assertEquals("请输入项目地址", toast());
        pickPlace("t_adress", "建外街道8号");
        device.type("edt_xqadress", "建外街道9号");
        device.type("edt_salphone", "01012345678");
        device.type("edt_kfs", "星河地产");
        // pick fills each listed picker row in turn.
        pick("t_dis", "t_salstate", "t_lx", "t_cq", "t_zx", "t_cx");
        device.click("提交");
        assertEquals("图片不能为空！", toast());
        addPhoto("img_upload");
        device.click("提交");
        // A published project returns to the list, where its name must show.
        assertOn(HSManageActivity.class);
        assertNotNull(device.show(), device.view("星河湾"));
    }

    @Test
    public void aDeveloperAddsAFloorPlanToAProject() {
        String mobile = newMobile();
        String token = account(mobile, 3);
        // The project is created with full details over HTTP, so only the floor-plan form is
        // exercised through the screens.
        post("v1/house/new/create", token, "{\"name\":\"万科城\",\"title\":\"万科城\",\"cityId\":\"110100\",\"districtId\":\"110105\","
                + "\"address\":\"望京街道1号\",\"saleAddress\":\"望京街道2号\",\"saleStatus\":\"在售\",\"phone\":\"01087654321\","
                + "\"company\":\"万科\",\"tags\":[],\"photos\":[]}");
        logIn(mobile);
        device.click("item_fygl2");
        assertNotNull(device.show(), device.view("万科城"));
        device.click("layout_edt5");
        assertOn(HxManageActivity.class);
        device.click("新增户型");
        assertOn(HxFabuActivity.class);
        device.type("edt_name", "A户型");
        device.type("edt_room", "3");
        device.type("edt_hall", "2");
        device.type("edt_tol", "2");
        device.type("edt_area", "120");
        pick("t_salstate", "t_cx");
        addPhoto("img_upload");
        device.click("提交");
        assertOn(HxManageActivity.class);
        assertNotNull(device.show(), device.view("A户型"));
    }

    /** A developer's project with one floor plan, opened on its floor-plan list. */
    void floorPlans(String projectName, String plan, String saleStatus) {
        String mobile = newMobile();
        String token = account(mobile, 3);
        // The new project's id links the plan below through houseId.
        String project = post("v1/house/new/create", token, "{\"name\":\"" + projectName + "\",\"title\":\"" + projectName + "\",\"cityId\":\"110100\","
                + "\"districtId\":\"110105\",\"tags\":[],\"photos\":[]}").getAsJsonObject("data").get("id").getAsString();
        // saleStatus is sent as given, so each caller sets the plan's starting status.
        post("v1/house/new/apartment/create", token, "{\"houseId\":\"" + project + "\",\"name\":\"" + plan + "\",\"room\":\"2\","
                + "\"hall\":\"1\",\"toilet\":\"1\",\"area\":\"89\",\"saleStatus\":\"" + saleStatus + "\",\"tags\":[],\"photos\":[]}");
        logIn(mobile);
        device.click("item_fygl2");
        device.click("layout_edt5");
        assertOn(HxManageActivity.class);
    }

    @Test
    public void aDeveloperMarksAFloorPlanSoldOut() {
        floorPlans("远洋城", "B户型", "2");
        // clickInRow clicks layout_edt3 inside the B户型 row, and tv_sure confirms the change to 售罄.
        clickInRow("B户型", "layout_edt3");
        device.click("tv_sure");
        assertNotNull(device.show(), device.view("售罄"));
    }

    @Test
    public void aDeveloperDeletesAFloorPlan() {
        floorPlans("龙湖城", "C户型", "1");
        // The delete button inside the C户型 row, confirmed with 确认, removes the row from the list.
        clickInRow("C户型", "img_de");
        device.click("确认");
        assertNull(device.show(), device.view("C户型"));
    }
}
