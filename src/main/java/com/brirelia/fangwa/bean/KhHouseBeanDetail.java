package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Detail of a reported customer. timelines is its stage history, houses the reports made for it.
 * display 0 shows the full phone number, 1 only the first three and last four digits. The visit QR
 * code is only good while the customer is 待来访 (stage 14).
 */
public class KhHouseBeanDetail implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String gender;
    private int display;
    private String comment;
    private String datetime;
    private String houseId;
    private String houseName;
    private String stage;
    private String commission;
    private ArrayList<String> photos;
    private ArrayList<KhMxBean> timelines;
    private ArrayList<KhBbBean> houses;
    private String userId;
    private String userName;

    public boolean isNoDaikan() {
        return !"14".equals(stage);
    }

    public String getId() {
        return id;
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

    public int getDisplay() {
        return display;
    }

    public String getComment() {
        return comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getStage() {
        return stage;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public ArrayList<KhMxBean> getTimelines() {
        return timelines;
    }

    public ArrayList<KhBbBean> getHouses() {
        return houses;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
