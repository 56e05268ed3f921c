/*
 * Holds one house record as a flat Serializable bean: a form fills it through setters, and the
 * same fields are read back for display through getters. Some fields have only a getter (the
 * region names, creator, company and key-holder beans, status values), and a few have only a
 * setter (contact requests, key user id, order number), so the request and the response share this
 * one class. The display helpers near the end build their text through the private join, which
 * drops empty parts. The last helpers derive a promotion score, a three-item photo preview and a
 * lookup map of furnishings.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import com.brirelia.fangwa.bean.UserResponseBean;
import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.ContactBean;
import com.brirelia.fangwa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The agency's own sale or lease house (本地房源): the form that adds or edits it, and, through
 * LocalOldHourseBean, the record the lists and detail screens read back. Ids of region parts are
 * Long; province, city, district and street also come back as names.
 */
public class AddLocalHouseNewReqBean implements Serializable {
    /**
     * Starts as an empty list, but setAdTags can replace it with null, which is why getInex checks
     * for null before iterating.
     */
    ArrayList<String> adTags = new ArrayList<>();
    String address;
    String balcony;
    String block;
    /**
     * blockUserId, like block, code and createUserId, has a getter and no setter, so it stays null
     * unless written by field access from this package, reflection or deserialization.
     */
    String blockUserId;
    String building;
    String buildingArea;
    String catalog;
    /**
     * Dates are plain strings; nothing here parses or checks their format, and the same holds for
     * handoverDate, trustDate and the exclusive start and end dates.
     */
    String certificateDate;
    String certificateNumber;
    ArrayList<String> certificatePhotos = new ArrayList<>();
    /**
     * Region ids are boxed Long, so a missing choice stays null instead of reading as 0;
     * provinceId, districtId and streetId work the same way.
     */
    Long cityId;
    String code;
    String comment;
    /**
     * Contacts travel in two lists: this one has only a setter and the response list below only a
     * getter. Neither has a default, so getCompanyHouseContactResponses returns null when nothing
     * filled it.
     */
    ArrayList<ContactBean> companyHouseContactRequests;
    ArrayList<ContactBean> companyHouseContactResponses;
    /**
     * Unlike the string lists, this one has no default and may be null;
     * getCompanyHousePhotoResponsesShort guards for that.
     */
    ArrayList<CompanyHousePhotoResponses> companyHousePhotoResponses;
    String companyPattern;
    /**
     * All six UserResponseBean fields (company, creator, exclusive holder, key company, key user
     * and user) have getters and no setters.
     */
    UserResponseBean companyResponse;
    ArrayList<String> contracts = new ArrayList<>();
    String createTime;
    String createUserId;
    UserResponseBean createUserResponse;
    ArrayList<String> ctags = new ArrayList<>();
    /**
     * All prices and areas are strings, including sellPrice, rentPrice, unitPrice, minPrice,
     * finalPrice, purchasePrice, buildingArea and usageArea; nothing in this class converts or
     * checks them as numbers.
     */
    String dealPrice;
    /**
     * Source list for getDetailsmap, where each entry becomes both key and value.
     */
    ArrayList<String> details = new ArrayList<>();
    String direction;
    Long districtId;
    String ecoration;
    String elevator;
    String estate;
    String exclusive;
    String exclusiveEndDate;
    ArrayList<String> exclusivePhotos = new ArrayList<>();
    String exclusiveStartDate;
    UserResponseBean exclusiveUserResponse;
    String finalPrice;
    String floor;
    /**
     * A primitive, so an unset value reads as false rather than null.
     */
    boolean follow;
    String hall;
    String handoverDate;
    String houseProperty;
    String household;
    /**
     * Passed unchanged to NetUtil.getVrUrl by getVrUrl(int).
     */
    String id;
    UserResponseBean keyCompanyResponse;
    String keyStatus;
    /**
     * Has a setter and no getter, while the readable key holder is the separate keyUserResponse
     * bean.
     */
    String keyUserId;
    UserResponseBean keyUserResponse;
    String landProperty;
    String latitude;
    String loanType;
    String location;
    String longitude;
    String lookWay;
    String middleSchool;
    String minPrice;
    String name;
    String nearRoad;
    /**
     * Can only be written, through setOrderNo; no getter exists.
     */
    String orderNo;
    String park;
    String payment;
    String personalTax;
    ArrayList<String> photos = new ArrayList<>();
    String premisesPermit;
    String presentSituation;
    String primarySchool;
    String processRemindDays;
    String processRemindDaysT;
    Long provinceId;
    String purchasePrice;
    String recordNumber;
    String rentContract;
    String rentPrice;
    String rentType;
    /**
     * room, hall and toilet feed getShowRoom, which adds a suffix to each non-empty one.
     */
    String room;
    String roomNumber;
    String sellPrice;
    String source;
    String stage;
    String stair;
    String street;
    /**
     * streetId has both accessors, while the street name above has only a getter.
     */
    Long streetId;
    String structure;
    /**
     * The only protected field; the others are package-private, so a subclass outside this package
     * can reach tags directly but not the rest.
     */
    protected ArrayList<String> tags = new ArrayList<>();
    String toilet;
    String top;
    String total;
    String trustCode;
    String trustDate;
    String trustProperty;
    String type;
    String unit;
    String unitPrice;
    String urgent;
    String url;
    String usageArea;
    UserResponseBean userResponse;
    String userRole;
    String year;
    /**
     * Province, city and district names have getters only; the display helpers read district (and
     * street) straight from these fields.
     */
    String province;
    String city;
    String district;
    /**
     * Has no getter or setter: only hasVr reads it, and getVrUrl(int) builds its address from id
     * without looking at this field.
     */
    String vrUrl;

    /**
     * Returns the live list, not a copy, so adding to it changes what getInex counts.
     */
    public ArrayList<String> getAdTags() {
        return adTags;
    }

    /**
     * Keeps the given reference; a null list is tolerated by getInex.
     */
    public void setAdTags(ArrayList<String> adTags) {
        this.adTags = adTags;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getBlock() {
        return block;
    }

    public String getBlockUserId() {
        return blockUserId;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public ArrayList<String> getCertificatePhotos() {
        return certificatePhotos;
    }

    public void setCertificatePhotos(ArrayList<String> certificatePhotos) {
        this.certificatePhotos = certificatePhotos;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyHouseContactRequests(ArrayList<ContactBean> companyHouseContactRequests) {
        this.companyHouseContactRequests = companyHouseContactRequests;
    }

    public ArrayList<ContactBean> getCompanyHouseContactResponses() {
        return companyHouseContactResponses;
    }

    public ArrayList<CompanyHousePhotoResponses> getCompanyHousePhotoResponses() {
        return companyHousePhotoResponses;
    }

    public String getCompanyPattern() {
        return companyPattern;
    }

    public UserResponseBean getCompanyResponse() {
        return companyResponse;
    }

    public ArrayList<String> getContracts() {
        return contracts;
    }

    public void setContracts(ArrayList<String> contracts) {
        this.contracts = contracts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public UserResponseBean getCreateUserResponse() {
        return createUserResponse;
    }

    public ArrayList<String> getCtags() {
        return ctags;
    }

    public void setCtags(ArrayList<String> ctags) {
        this.ctags = ctags;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public ArrayList<String> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<String> details) {
        this.details = details;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getEcoration() {
        return ecoration;
    }

    public void setEcoration(String ecoration) {
        this.ecoration = ecoration;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getEstate() {
        return estate;
    }

    public void setEstate(String estate) {
        this.estate = estate;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getExclusiveEndDate() {
        return exclusiveEndDate;
    }

    public ArrayList<String> getExclusivePhotos() {
        return exclusivePhotos;
    }

    public void setExclusivePhotos(ArrayList<String> exclusivePhotos) {
        this.exclusivePhotos = exclusivePhotos;
    }

    public String getExclusiveStartDate() {
        return exclusiveStartDate;
    }

    public UserResponseBean getExclusiveUserResponse() {
        return exclusiveUserResponse;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getHandoverDate() {
        return handoverDate;
    }

    public void setHandoverDate(String handoverDate) {
        this.handoverDate = handoverDate;
    }

    public String getHouseProperty() {
        return houseProperty;
    }

    public void setHouseProperty(String houseProperty) {
        this.houseProperty = houseProperty;
    }

    public String getHousehold() {
        return household;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserResponseBean getKeyCompanyResponse() {
        return keyCompanyResponse;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public void setKeyUserId(String keyUserId) {
        this.keyUserId = keyUserId;
    }

    public UserResponseBean getKeyUserResponse() {
        return keyUserResponse;
    }

    public String getLandProperty() {
        return landProperty;
    }

    public void setLandProperty(String landProperty) {
        this.landProperty = landProperty;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLookWay() {
        return lookWay;
    }

    public void setLookWay(String lookWay) {
        this.lookWay = lookWay;
    }

    public String getMiddleSchool() {
        return middleSchool;
    }

    public void setMiddleSchool(String middleSchool) {
        this.middleSchool = middleSchool;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNearRoad() {
        return nearRoad;
    }

    public void setNearRoad(String nearRoad) {
        this.nearRoad = nearRoad;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPark() {
        return park;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPersonalTax() {
        return personalTax;
    }

    public void setPersonalTax(String personalTax) {
        this.personalTax = personalTax;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getPremisesPermit() {
        return premisesPermit;
    }

    public void setPremisesPermit(String premisesPermit) {
        this.premisesPermit = premisesPermit;
    }

    public String getPresentSituation() {
        return presentSituation;
    }

    public void setPresentSituation(String presentSituation) {
        this.presentSituation = presentSituation;
    }

    public String getPrimarySchool() {
        return primarySchool;
    }

    public void setPrimarySchool(String primarySchool) {
        this.primarySchool = primarySchool;
    }

    public String getProcessRemindDays() {
        return processRemindDays;
    }

    public String getProcessRemindDaysT() {
        return processRemindDaysT;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    public String getRentContract() {
        return rentContract;
    }

    public void setRentContract(String rentContract) {
        this.rentContract = rentContract;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStage() {
        return stage;
    }

    public String getStair() {
        return stair;
    }

    public void setStair(String stair) {
        this.stair = stair;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public Long getStreetId() {
        return streetId;
    }

    public void setStreetId(Long streetId) {
        this.streetId = streetId;
    }

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getTop() {
        return top;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTrustCode() {
        return trustCode;
    }

    public String getTrustDate() {
        return trustDate;
    }

    public void setTrustDate(String trustDate) {
        this.trustDate = trustDate;
    }

    public String getTrustProperty() {
        return trustProperty;
    }

    public void setTrustProperty(String trustProperty) {
        this.trustProperty = trustProperty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUrgent() {
        return urgent;
    }

    public String getUrl() {
        return url;
    }

    public String getUsageArea() {
        return usageArea;
    }

    public void setUsageArea(String usageArea) {
        this.usageArea = usageArea;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * "3室2厅1卫"; empty parts are left out.
     */
    public String getShowRoom() {
        // Example: room "3", hall "2" and an empty toilet give "3室2厅"; all three empty give an
        // empty string.
        return (StringUtil.isStringEmpty(room) ? "" : (room + "室"))
                + (StringUtil.isStringEmpty(hall) ? "" : (hall + "厅"))
                + (StringUtil.isStringEmpty(toilet) ? "" : (toilet + "卫"));
    }

    /**
     * Province, city and district names run together, e.g. "广东省深圳市南山区".
     */
    public String getShowAddPcD() {
        // With an empty separator the names simply abut; a missing province gives "深圳市南山区", and
        // all three missing give "".
        return join("", province, city, district);
    }

    /**
     * "district-street address", e.g. "南山区-粤海街道 科技园路1号"; empty parts are left out.
     */
    public String getShowAdd() {
        // The inner join links district and street with "-"; if both are empty it returns "",
        // which the outer join skips, so the address comes back alone without a leading space.
        // Example: district "南山区", empty street and address "A路1号" give "南山区 A路1号".
        return join(" ", join("-", district, street), address);
    }

    /**
     * "district-street 3栋2单元" for the list rows, which show no separate building line.
     */
    public String getShowBuilding() {
        // building "3" with an empty unit gives "3栋"; both empty give "", and then only the region
        // part remains.
        String b = (StringUtil.isStringEmpty(building) ? "" : building + "栋")
                + (StringUtil.isStringEmpty(unit) ? "" : unit + "单元");
        // Same region prefix as getShowAdd, followed by building and unit instead of the address;
        // an empty district, street "粤海街道" and b "3栋" give "粤海街道 3栋".
        return join(" ", join("-", district, street), b);
    }

    /**
     * Skips every part that StringUtil.isStringEmpty reports as empty and puts sep only between
     * the parts it keeps; with none kept it returns "", which lets nested calls drop a whole empty
     * group.
     */
    private static String join(String sep, String... parts) {
        StringBuilder s = new StringBuilder();
        for (String p : parts) {
            if (StringUtil.isStringEmpty(p)) continue;
            // Testing the builder length rather than the loop index keeps a skipped first part
            // from leaving a leading separator.
            if (s.length() > 0) s.append(sep);
            s.append(p);
        }
        return s.toString();
    }

    /**
     * Sum of the promotion tags: 置顶 3, 精选 2, 最新 1.
     */
    public int getInex() {
        // Each matching entry adds its weight, so duplicates count again: ["置顶", "最新"] gives 4,
        // ["精选", "精选"] gives 4, unknown tags add nothing, and a null list gives 0.
        int index = 0;
        if (adTags != null) {
            for (String tag : adTags) {
                if ("置顶".equals(tag)) index += 3;
                if ("精选".equals(tag)) index += 2;
                if ("最新".equals(tag)) index += 1;
            }
        }
        return index;
    }

    public boolean hasVr() {
        // Depends only on the stored vrUrl, not on id.
        return !StringUtil.isStringEmpty(vrUrl);
    }

    /**
     * The app's VR page of this house; hstype is 15 for sale and 16 for lease stock.
     */
    public String getVrUrl(int hstype) {
        // The result depends only on hstype and id; the stored vrUrl plays no part.
        return NetUtil.getVrUrl(hstype, id);
    }

    /**
     * The first three photo uploads, for the folded photo list.
     */
    public ArrayList<CompanyHousePhotoResponses> getCompanyHousePhotoResponsesShort() {
        // Builds a new list on each call, so changing it leaves the field alone, though the
        // elements are the same objects. Five uploads give the first three, two give both, and a
        // null field gives an empty list.
        ArrayList<CompanyHousePhotoResponses> list = new ArrayList<>();
        if (companyHousePhotoResponses != null) {
            for (int i = 0; i < companyHousePhotoResponses.size() && i < 3; i++) {
                list.add(companyHousePhotoResponses.get(i));
            }
        }
        return list;
    }

    /**
     * The furnishings (配套) of the house, each name mapped to itself, for lookup by label.
     */
    public HashMap<String, String> getDetailsmap() {
        // A fresh map per call; repeated names collapse to one key and null entries are skipped,
        // so ["空调", "空调", null, "冰箱"] yields two entries, and a null details list yields an empty
        // map.
        HashMap<String, String> map = new HashMap<>();
        if (details != null) {
            for (String d : details) {
                if (d != null) map.put(d, d);
            }
        }
        return map;
    }

    /**
     * One upload of photos: who, when and which pictures.
     */
    public static class CompanyHousePhotoResponses implements Serializable {
        /**
         * Getters only and no setters; photos starts as an empty list, while the other three
         * fields stay null until written.
         */
        UserResponseBean userResponse;
        String photoNumber;
        String createTime;
        ArrayList<String> photos = new ArrayList<>();

        public UserResponseBean getUserResponse() {
            return userResponse;
        }

        public String getPhotoNumber() {
            return photoNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }
    }
}
