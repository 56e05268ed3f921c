package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * List row of a second-hand listing. inex orders promoted rows (higher first); adTags are the
 * promotion tags (急, 顶 …) and tags the listing's own. url is the cover image path; without it the
 * first photo is the cover. Paths are server paths, turned into image URLs by the getters. price is
 * in 万.
 */
public class OldHouseBean implements Serializable {
    private String id;
    private String title;
    private String name;
    private String address;
    private String price;
    private String area;
    private String room;
    private String hall;
    private String toilet;
    private ArrayList<String> tags;
    private ArrayList<String> adTags;
    private ArrayList<String> photos;
    private String url;
    private String userRole;
    private String vrUrl;
    private int inex;

    public String getPriceStr() {
        return "万";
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

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getArea() {
        return area;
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
