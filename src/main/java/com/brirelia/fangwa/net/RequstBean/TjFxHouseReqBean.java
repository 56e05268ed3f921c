/*
 * Request body for a house entry that carries a contact's name, mobile and gender, plus a comment,
 * a display flag and photos. Name, mobile, gender and house id can be read back; the other fields
 * are set-only.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TjFxHouseReqBean implements Serializable {
    String comment;
    /**
     * An int, so it reads 0 until setDisplay is called.
     */
    int display;
    String gender;
    String houseId;
    String id;
    String mobile;
    String name;
    /**
     * Stored by reference, so edits made to the caller's list after setPhotos show in this
     * request.
     */
    ArrayList<String> photos;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }
}
