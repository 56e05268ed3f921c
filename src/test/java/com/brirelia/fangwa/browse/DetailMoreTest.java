/*
 * Checks the second-hand detail's photo banner, the static map URL built from the listing's
 * coordinates, and an agent grabbing an entrusted listing. withPhotos and loading are helpers, and
 * DetailKindsTest also uses withPhotos.
 */
package com.brirelia.fangwa.browse;

import android.widget.ImageView;
import android.widget.TextView;

import com.brirelia.fangwa.ui.commom.photoview.PhotoViewActivity;
import com.brirelia.fangwa.ui.oldhourse.detail.OldHourseDetailActivity;
import com.brirelia.fangwa.ui.qiangfan.QFHSManageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A second-hand listing's detail: its photo banner, its static map, and grabbing it when entrusted. */
public class DetailMoreTest extends BrowseJob {

    /** A listing with two photos at the given place, opened from the second-hand list. */
    void onTheDetail(String title) {
        // Two photos mean banner index 1 is the last one, which the viewer then labels 2/2.
        publish(account(2), "secondhand", withPhotos(json("title", title, "name", "辛小区", "price", "300", "room", "3",
                "latitude", "39.91", "longitude", "116.42"), "front.png", "hall.png"));
        startGuest();
        tap("l_home_second");
        tap(title);
    }

    @Test
    public void theBannerShowsTheListingsPhotos() {
        onTheDetail("有照片的三居" + (++users));
        ((com.youth.banner.Banner) find("widget_banner")).setCurrentItem(1, false);
        device.settle();
        tap("image");
        assertOn(PhotoViewActivity.class);
        assertEquals("效果图  2/2", ((TextView) find("t_typename")).getText().toString());
        assertEquals("2/2", ((TextView) find("tv_image_count")).getText().toString());
    }

    @Test
    public void theStaticMapShowsTheListingsPlace() {
        onTheDetail("有地图的三居" + (++users));
        // The expected URL puts the longitude first, 116.42,39.91, for both the center and the
        // marker, using the coordinates published in onTheDetail.
        assertEquals("http://api.map.baidu.com/staticimage?width=800&height=300&center=116.42,39.91&zoom=17"
                + "&markers=116.42,39.91&markerStyles=l", loading((ImageView) find("map")));
    }

    @Test
    public void anAgentGrabsFromTheListingsDetail() {
        String title = "委托的两居" + (++users);
        // A private account publishes under secondhand/produce with an empty photo list, and an
        // agent then opens it from the item_qfjl list.
        publish(account(1), "secondhand/produce", withPhotos(json("title", title, "name", "壬小区", "price", "200", "room", "2",
                "latitude", "39.93", "longitude", "116.45")));
        startLoggedIn(account(2));
        tap("tab_me");
        tap("item_qfjl");
        tap(title);
        assertOn(OldHourseDetailActivity.class);
        tap("img_qf");
        assertShown("抢房成功！");
        tap("我知道了");
        assertOn(QFHSManageActivity.class);
        // Once grabbed, the listing must be gone from the grab list it was opened from.
        assertNull(device.show(), find(title));
    }

    /** The listing's fields with its photos, as the publish forms send them. */
    static JsonObject withPhotos(JsonObject fields, String... names) {
        JsonArray photos = new JsonArray();
        for (String n : names) {
            photos.add(n);
        }
        fields.add("photos", photos);
        return fields;
    }

    /** What the app handed Glide to load into the view (the request's model). */
    static Object loading(ImageView v) {
        try {
            // The Glide request is the view's tag under glide_custom_view_target_tag, and its
            // private model field is read by reflection; a missing field fails as
            // IllegalStateException.
            Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
