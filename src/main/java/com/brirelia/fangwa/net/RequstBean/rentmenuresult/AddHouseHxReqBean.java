/*
 * Request body for one layout entry of a house. Callers set room, hall and toilet values, area,
 * price, direction, sale status, tags and photos, then pass the object on. Several fields have
 * getters, so code holding the object can read them back. Unset fields stay null, and lists are
 * stored by reference.
 */
package com.brirelia.fangwa.net.RequstBean.rentmenuresult;

import java.io.Serializable;
import java.util.ArrayList;

public class AddHouseHxReqBean implements Serializable {
    /**
     * Area, room, hall and toilet are text, so no numeric check or range is enforced here.
     */
    String area;
    String averageUnit;
    String comment;
    /**
     * ctags and tags are two separate lists, each stored as given, not merged or copied.
     */
    ArrayList<String> ctags;
    String direction;
    String distribution;
    String hall;
    String houseId;
    /**
     * id has both a getter and a setter, while houseId can only be set.
     */
    String id;
    String name;
    ArrayList<String> photos;
    String room;
    String saleStatus;
    ArrayList<String> tags;
    String toilet;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAverageUnit(String averageUnit) {
        this.averageUnit = averageUnit;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCtags(ArrayList<String> ctags) {
        this.ctags = ctags;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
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
}
