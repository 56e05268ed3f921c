/*
 * Abstract base holding every field the listing detail beans share. Fields are protected so
 * subclasses read them directly; BusinessHouseDetailBean, for example, checks tags in hasTag and
 * returns createTime. Every field is a string except the tag and photo lists, so counts such as
 * likes and views stay text. Only follow and likes have setters, so a follow action can update a
 * detail already on screen.
 */
package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the second-hand, rental and commercial listing details share: place, owner and counts.
 * Field names follow the publish request, so address and comment read back through getAddresss and
 * getContent. follow is "1" when the viewer follows it; likes counts the follows.
 */
public abstract class HouseDetailBean implements Serializable {
    /**
     * Protected rather than private, so subclasses read these fields without getters; a new
     * subclass field with the same name would hide the one here.
     */
    protected String id;
    protected String title;
    protected String name;
    protected String cityId;
    protected String city;
    protected String districtId;
    protected String district;
    protected String streetId;
    protected String street;
    protected String address;
    protected String advantage;
    protected String comment;
    protected String latitude;
    protected String longitude;
    protected String area;
    protected String floor;
    protected String property;
    protected String elevator;
    protected String mind;
    protected ArrayList<String> tags;
    protected ArrayList<String> photos;
    protected String vrUrl;
    protected String follow;
    protected String likes;
    protected String views;
    /**
     * createTime has no getter here; each subclass that needs it exposes it, as
     * BusinessHouseDetailBean does.
     */
    protected String createTime;
    protected String userId;
    protected String userName;
    protected String userHead;
    protected String userCompany;
    protected String userRole;
    protected String userRoleName;
    protected String showPhone;

    /**
     * Returns address under the name getAddresss; this class has no getAddress.
     */
    public String getAddresss() {
        return address;
    }

    public String getContent() {
        return comment;
    }

    /**
     * Builds the tags as one styled string through HouseShow.tags. Null tags give an empty
     * builder, and empty entries are skipped.
     */
    public SpannableStringBuilder getTagsS() {
        return HouseShow.tags(tags);
    }

    /**
     * True only when vrUrl is non-empty according to StringUtil.isStringEmpty.
     */
    public boolean hasVr() {
        return !StringUtil.isStringEmpty(vrUrl);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getStreet() {
        return street;
    }

    public String getAdvantage() {
        return advantage;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getArea() {
        return area;
    }

    public String getFloor() {
        return floor;
    }

    public String getProperty() {
        return property;
    }

    public String getElevator() {
        return elevator;
    }

    public String getMind() {
        return mind;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    /**
     * Returns the raw stored paths. This class never turns them into thumbnail URLs, unlike
     * BusinessHouseBean.getPhotosAll.
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public String getFollow() {
        return follow;
    }

    /**
     * After a follow request, callers write the new state back here instead of reloading the
     * detail.
     */
    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLikes() {
        return likes;
    }

    /**
     * likes is a string, so a changed count must be parsed and written back as text.
     */
    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getViews() {
        return views;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserCompany() {
        return userCompany;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public String getShowPhone() {
        return showPhone;
    }
}
