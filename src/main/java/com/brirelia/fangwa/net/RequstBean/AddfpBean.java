/*
 * Request body of a house id and type, an applyComment and an endTime, all strings set through
 * setters only.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class AddfpBean implements Serializable {
    String applyComment;
    String endTime;
    String houseId;
    String houseType;

    public void setApplyComment(String applyComment) {
        this.applyComment = applyComment;
    }

    /**
     * endTime is stored as given; no date format is checked.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }
}
