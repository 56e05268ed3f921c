/*
 * Request body of three strings, a comment plus a house id and type, set through setters only and
 * left null when unset.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class AddProcessBean implements Serializable {
    String comment;
    String houseId;
    String houseType;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
