/*
 * Carries the certificate photo list of one house, named by id and houseType, through setters
 * only.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FbReqBean implements Serializable {
    /**
     * Stored as given; the setter keeps the caller's list, not a copy.
     */
    ArrayList<String> certificatePhotos;
    String houseType;
    String id;

    public void setCertificatePhotos(ArrayList<String> certificatePhotos) {
        this.certificatePhotos = certificatePhotos;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
