/*
 * A reported-customer row used in lists. Most fields are read-only through getters; only id,
 * houseId and houseName have setters. getYearMouth turns datetime into the label that rows are
 * grouped under.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reported customer (or, in the agents list, an agent with customer, prepare and already: the
 * customer count and the commission pending and paid). datetime is "yyyy-MM-dd HH:mm:ss"; rows are
 * grouped by getYearMouth, e.g. "2024年05月".
 */
public class KhHouseBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String gender;
    private String datetime;
    private String houseId;
    private String houseName;
    private String commission;
    private String stage;
    /**
     * getPhotos returns this list as stored; no getter here turns the paths into image URLs.
     */
    private ArrayList<String> photos;
    private String head;
    private String userName;
    private String company;
    private String customer;
    private String prepare;
    private String already;

    /**
     * Takes characters 0–3 as the year and 5–6 as the month, so "2024-05-17 10:20:00" gives
     * "2024年05月". A null datetime, or one shorter than 7 characters, returns "" because
     * substring(5, 7) would otherwise throw. "2024-05" is exactly long enough.
     */
    public String getYearMouth() {
        if (datetime == null || datetime.length() < 7) {
            return "";
        }
        return datetime.substring(0, 4) + "年" + datetime.substring(5, 7) + "月";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCommission() {
        return commission;
    }

    public String getStage() {
        return stage;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getHead() {
        return head;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomer() {
        return customer;
    }

    public String getPrepare() {
        return prepare;
    }

    public String getAlready() {
        return already;
    }
}
