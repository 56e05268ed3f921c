package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * List row of a rental listing. inex orders promoted rows (higher first); adTags are the promotion
 * tags (急, 顶 …) and tags the listing's own. url is the cover image path; without it the first photo
 * is the cover. Paths are server paths, turned into image URLs by the getters. rental is per month.
 * tags starts empty (LocalLeaseHouseBean refills it).
 */
public class LeaseHouseBean implements Serializable {
    private String id;
    private String title;
    private String name;
    private String district;
    private String street;
    private String rental;
    private String way;
    private String room;
    private String hall;
    private String toilet;
    protected ArrayList<String> tags = new ArrayList<>();
    private ArrayList<String> adTags;
    private ArrayList<String> photos;
    private String url;
    private String userRole;
    private String vrUrl;
    private int inex;

    public LeaseHouseBean() {
    }

    public LeaseHouseBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getRentalStr() {
        return "元/月";
    }

    public String getshowB() {
        return HouseShow.place(district, street);
    }

    public String getshowS() {
        String place = HouseShow.place(district, street);
        if (StringUtil.isStringEmpty(name)) {
            return place;
        }
        return place.length() == 0 ? name : place + " " + name;
    }

    public String getShowRoom() {
        return HouseShow.room(room, hall, toilet);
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

    public ArrayList<String> getPhotosAll() {
        return HouseShow.thumbnails(photos);
    }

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

    public String getRental() {
        return rental;
    }

    public String getWay() {
        return way;
    }

    public ArrayList<String> getAdTags() {
        return adTags;
    }

    public void setAdTags(ArrayList<String> adTags) {
        this.adTags = adTags;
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
