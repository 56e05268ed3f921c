/*
 * Holds a set of string fields and a list of photo strings, each behind a plain getter and setter,
 * and is Serializable so the whole object can be passed as one value. The only derived value is
 * getPhotosAll, which maps every stored photo through NetUtil.getThumbnailPicture into a fresh
 * list.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.net.NetUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class SignReqBean extends BaseBean implements Serializable {
    String exclusiveEndDate;
    /**
     * May stay null. getExclusivePhotos then returns null, while getPhotosAll still returns an
     * empty list.
     */
    ArrayList<String> exclusivePhotos;
    /**
     * Builds a new list on every call and never edits exclusivePhotos, so callers may change the
     * result freely. A null or empty photo list gives an empty list, never null. Output keeps the
     * input order, one thumbnail entry per photo entry.
     */
    public ArrayList<String> getPhotosAll(){
        ArrayList<String>  ppp=new ArrayList<>();
        if (exclusivePhotos!=null&&exclusivePhotos.size()>0) {
            for (String ss:exclusivePhotos){
                ppp.add(NetUtil.getThumbnailPicture(ss));
            }
        }
         return ppp;
    }
    public ArrayList<String> getExclusivePhotos() {
        return exclusivePhotos;
    }

    public void setExclusivePhotos(ArrayList<String> exclusivePhotos) {
        this.exclusivePhotos = exclusivePhotos;
    }

    public String getExclusiveEndDate() {
        return exclusiveEndDate;
    }

    public void setExclusiveEndDate(String exclusiveEndDate) {
        this.exclusiveEndDate = exclusiveEndDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;
    String exclusive;
    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getExclusiveStartDate() {
        return exclusiveStartDate;
    }

    public void setExclusiveStartDate(String exclusiveStartDate) {
        this.exclusiveStartDate = exclusiveStartDate;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getExclusivePerson() {
        return exclusivePerson;
    }

    public void setExclusivePerson(String exclusivePerson) {
        this.exclusivePerson = exclusivePerson;
    }

    public String getExclusiveUserId() {
        return exclusiveUserId;
    }

    public void setExclusiveUserId(String exclusiveUserId) {
        this.exclusiveUserId = exclusiveUserId;
    }

    String exclusiveStartDate;
    String houseType;
    String exclusivePerson;
    String exclusiveUserId;
}
