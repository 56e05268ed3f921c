package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A home-page banner: type 10/11/12/13 open a new, second-hand, rental or commercial listing
 * (houseId), other types use url.
 */
public class BannerBean implements Serializable {
    private String houseId;
    private String type;
    private String url;
    private String photo;

    public String getHouseId() {
        return houseId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
