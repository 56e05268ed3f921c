/*
 * A new-house list row whose display getters build their output from raw fields. HouseShow.tags
 * and HouseShow.adTags build the tag spans, HouseShow.cover picks the cover, vrUrl gives the VR
 * flag, and two getters return fixed price-unit labels. Setters let callers change id, district,
 * street, adTags and userRole after the row is loaded.
 */
package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * List row of a new-house project. inex orders promoted rows (higher first); adTags are the
 * promotion tags (急, 顶 …) and tags the listing's own. url is the cover image path; without it the
 * first photo is the cover. Paths are server paths, turned into image URLs by the getters.
 */
public class NewHouseBean implements Serializable {
    private String id;
    private String title;
    private String name;
    private String district;
    private String street;
    private String address;
    private String saleStatus;
    private String unit;
    private String nearbyUnit;
    private ArrayList<String> tags;
    private ArrayList<String> adTags;
    private ArrayList<String> photos;
    private String url;
    private String userRole;
    private String vrUrl;
    /**
     * An unset inex is 0, so such a row ranks below any row with a positive inex.
     */
    private int inex;

    public NewHouseBean() {
    }

    /**
     * Sets only the title and the cover path. Every other reference field stays null, so getTagsS,
     * getTagsSs and getUrl receive null lists, and inex is 0.
     */
    public NewHouseBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * unit and nearbyUnit are both prices per square metre, so both labels are the same "元/㎡".
     */
    public String getUnitStr() {
        return "元/㎡";
    }

    public String getNearbyUnitStr() {
        return "元/㎡";
    }

    public SpannableStringBuilder getTagsS() {
        return HouseShow.tags(tags);
    }

    public SpannableStringBuilder getTagsSs() {
        return HouseShow.adTags(adTags);
    }

    public String getUrl() {
        return HouseShow.cover(url, photos);
    }

    /**
     * VR shows only when StringUtil says vrUrl is not empty; this class has no getter that exposes
     * the URL itself.
     */
    public boolean hasVr() {
        return !StringUtil.isStringEmpty(vrUrl);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getUnit() {
        return unit;
    }

    public String getNearbyUnit() {
        return nearbyUnit;
    }

    public ArrayList<String> getAdTags() {
        return adTags;
    }

    public void setAdTags(ArrayList<String> adTags) {
        this.adTags = adTags;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getInex() {
        return inex;
    }
}
