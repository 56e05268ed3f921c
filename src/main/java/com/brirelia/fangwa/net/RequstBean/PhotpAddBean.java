/*
 * Request body for adding photos to a house. Callers set the house id, house type, id and photo
 * list; only the house type can be read back. The photo list is stored by reference, not copied.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotpAddBean implements Serializable {
    String houseId;
    String houseType;
    String id;
    ArrayList<String> photos;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }
}
