/*
 * Holds the full project record, mostly as plain getters. A few helpers shape it for display:
 * fixed price labels, a phone that is never null, one flat picture list built from the grouped
 * Photo entries, a tag span, a tag lookup and a VR flag. follow and likes are the only writable
 * fields.
 */
package com.brirelia.fangwa.bean;

import android.text.SpannableStringBuilder;
import com.brirelia.fangwa.utils.StringUtil;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Detail of a new-house project. photos are grouped by kind (效果图, 位置图 …); getShowPictures lists
 * them all in order for the banner. apartments are its floor plans. nearbyUnit is the average price
 * around it (周边均价).
 */
public class NewHouseDetailBean implements Serializable {
    private String id;
    private String code;
    private String title;
    private String name;
    /**
     * Place fields come in pairs: cityId with city, districtId with district, and streetId with
     * street. The ids are kept apart from the names that are shown.
     */
    private String cityId;
    private String city;
    private String districtId;
    private String district;
    private String streetId;
    private String street;
    private String address;
    private String saleAddress;
    private String phone;
    private String company;
    private String apartment;
    private String averageUnit;
    private String nearbyUnit;
    private String unit;
    private String covered;
    private String builtup;
    private String volumeRate;
    private String greeningRate;
    private String number;
    private String parkNumber;
    private String parkRatio;
    private String primarySchool;
    private String middleSchool;
    private String propertyCompany;
    private String propertyFee;
    private String presalePermit;
    private String progress;
    private String heating;
    private String saleStatus;
    private String property;
    private String propertyYears;
    private String ecoration;
    private String direction;
    private String opening;
    private String handover;
    private String year;
    private String latitude;
    private String longitude;
    private ArrayList<String> tags;
    /**
     * Each Photo holds one kind's item paths; getShowPictures merges them into one list.
     */
    private ArrayList<Photo> photos;
    /**
     * Floor plans are kept as list-level HxHouseBean entries, not as HxHouseBeanDetail.
     */
    private ArrayList<HxHouseBean> apartments;
    private String vrUrl;
    /**
     * follow, likes and views are strings, not numbers; only follow and likes have setters.
     */
    private String follow;
    private String likes;
    private String views;
    private String userId;
    private String userName;
    private String userHead;

    /**
     * Another name for getNearbyUnit: both return nearbyUnit unchanged, including when it is null.
     */
    public String getAdroundAverageUnit() {
        return nearbyUnit;
    }

    public String getNearbyUnitStr() {
        return "元/㎡";
    }

    /**
     * Uses the same "元/㎡" label as getNearbyUnitStr, since both prices are per square metre.
     */
    public String getUnitStr() {
        return "元/㎡";
    }

    /**
     * Unlike getPhone, this never returns null: a missing phone shows as "".
     */
    public String getShowPhone2() {
        return phone == null ? "" : phone;
    }

    /**
     * Walks the groups in list order and appends each group's items, skipping any group whose item
     * list is null. For example, groups [a, b], null and [c] give [a, b, c]. A null photos list
     * gives an empty list. Paths are copied as they are, with no thumbnail conversion.
     */
    public ArrayList<String> getShowPictures() {
        ArrayList<String> list = new ArrayList<>();
        if (photos != null) {
            for (Photo p : photos) {
                if (p.getItems() != null) {
                    list.addAll(p.getItems());
                }
            }
        }
        // A new list is built on every call, so a caller can change it without changing photos.
        return list;
    }

    public SpannableStringBuilder getTagsS() {
        return HouseShow.tags(tags);
    }

    /**
     * A null tag list counts as no match; contains compares names by exact string equality.
     */
    public boolean hasTag(String name) {
        return tags != null && tags.contains(name);
    }

    public boolean hasVr() {
        return !StringUtil.isStringEmpty(vrUrl);
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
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

    public String getAddress() {
        return address;
    }

    public String getSaleAddress() {
        return saleAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public String getApartment() {
        return apartment;
    }

    public String getAverageUnit() {
        return averageUnit;
    }

    public String getNearbyUnit() {
        return nearbyUnit;
    }

    public String getUnit() {
        return unit;
    }

    public String getCovered() {
        return covered;
    }

    public String getBuiltup() {
        return builtup;
    }

    public String getVolumeRate() {
        return volumeRate;
    }

    public String getGreeningRate() {
        return greeningRate;
    }

    public String getNumber() {
        return number;
    }

    public String getParkNumber() {
        return parkNumber;
    }

    public String getParkRatio() {
        return parkRatio;
    }

    public String getPrimarySchool() {
        return primarySchool;
    }

    public String getMiddleSchool() {
        return middleSchool;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public String getPresalePermit() {
        return presalePermit;
    }

    public String getProgress() {
        return progress;
    }

    public String getHeating() {
        return heating;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public String getProperty() {
        return property;
    }

    public String getPropertyYears() {
        return propertyYears;
    }

    public String getEcoration() {
        return ecoration;
    }

    public String getDirection() {
        return direction;
    }

    public String getOpening() {
        return opening;
    }

    public String getHandover() {
        return handover;
    }

    public String getYear() {
        return year;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public ArrayList<HxHouseBean> getApartments() {
        return apartments;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public String getFollow() {
        return follow;
    }

    /**
     * follow and likes can be set on the bean, so the shown state changes without fetching the
     * project again.
     */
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
}
