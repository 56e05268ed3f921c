/*
 * Request body with a certificatePhotos list, a houseType and an id; id is a Long wrapper, so it
 * stays null rather than 0 when unset.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CertificateModifyBean implements Serializable {
    ArrayList<String> certificatePhotos;
    String houseType;
    Long id;

    public void setCertificatePhotos(ArrayList<String> certificatePhotos) {
        this.certificatePhotos = certificatePhotos;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
