/*
 * Extends the floor-plan bean with display helpers built on the inherited getters: an area with a
 * unit suffix, a thumbnail list of the photos, a tag lookup, and a VR flag taken from vrUrl.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.utils.StringUtil;
import java.util.ArrayList;

/**
 * Floor-plan detail: the HxHouseBean fields plus the distribution (分布) and the VR link.
 */
public class HxHouseBeanDetail extends HxHouseBean {
    private String distribution;
    private String vrUrl;

    /**
     * An empty area gives "" rather than a bare "㎡"; for example, "89" gives "89㎡".
     */
    public String getAreaWithM() {
        String a = getArea();
        return StringUtil.isStringEmpty(a) ? "" : a + "㎡";
    }

    public ArrayList<String> getPhotosAll() {
        return HouseShow.thumbnails(getPhotos());
    }

    /**
     * A null tag list counts as having no tag.
     */
    public boolean hasTag(String name) {
        return getTags() != null && getTags().contains(name);
    }

    public boolean hasVr() {
        return !StringUtil.isStringEmpty(vrUrl);
    }

    public String getDistribution() {
        return distribution;
    }

    public String getVrUrl() {
        return vrUrl;
    }
}
