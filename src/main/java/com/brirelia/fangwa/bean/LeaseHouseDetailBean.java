package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Detail of a rental listing. Field names follow the publish request, so address and comment read
 * back through getAddresss and getContent. Option fields (direction, ecoration …) hold the option
 * names. follow is "1" when the viewer follows it; likes counts the follows. park is the parking
 * option (shown as 车位); details names the facilities (床, 空调 …).
 */
public class LeaseHouseDetailBean implements Serializable {
    private String id;
    private String title;
    private String name;
    private String cityId;
    private String city;
    private String districtId;
    private String district;
    private String streetId;
    private String street;
    private String address;
    private String advantage;
    private String comment;
    private String latitude;
    private String longitude;
    private String area;
    private String floor;
    private String property;
    private String elevator;
    private String mind;
    private ArrayList<String> tags;
    private ArrayList<String> photos;
    private String vrUrl;
    private String follow;
    private String likes;
    private String views;
    private String createTime;
    private String userId;
    private String userName;
    private String userHead;
    private String userCompany;
    private String userRole;
    private String userRoleName;
    private String showPhone;
    private String rental;
    private String payment;
    private String room;
    private String hall;
    private String toilet;
    private String total;
    private String direction;
    private String ecoration;
    private String park;
    private String year;
    private ArrayList<String> details;

    public String getAddresss() {
        return address;
    }

    public String getContent() {
        return comment;
    }

    public String getGarage() {
        return park;
    }

    public String getDate() {
        return createTime;
    }

    public String getRentalStr() {
        return "元/月";
    }

    public String getAreaStr() {
        return "㎡";
    }

    public HashMap<String, String> getDetailsmap() {
        HashMap<String, String> map = new HashMap<>();
        if (details != null) {
            for (String d : details) {
                map.put(d, d);
            }
        }
        return map;
    }

    public String getShowRoom() {
        return HouseShow.room(room, hall, toilet);
    }

    public SpannableStringBuilder getTagsS() {
        return HouseShow.tags(tags);
    }

    public boolean hasTag1(String name) {
        return tags != null && tags.contains(name);
    }

    public boolean hasTag2(String name) {
        return details != null && details.contains(name);
    }

    public boolean hasVr() {
        return !StringUtil.isStringEmpty(vrUrl);
    }

    public String getHead() {
        return NetUtil.getThumbnailPicture(userHead);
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

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLikes() {
        return likes;
    }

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

    public String getRental() {
        return rental;
    }

    public String getPayment() {
        return payment;
    }

    public String getRoom() {
        return room;
    }

    public String getHall() {
        return hall;
    }

    public String getToilet() {
        return toilet;
    }

    public String getTotal() {
        return total;
    }

    public String getDirection() {
        return direction;
    }

    public String getEcoration() {
        return ecoration;
    }

    public String getYear() {
        return year;
    }
}
