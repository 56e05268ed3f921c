/*
 * One read-only step of a stage history: the stage reached, a remark, its time and the user who
 * recorded it. KhHouseBeanDetail keeps a list of these as its timelines.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * One step of a customer's stage history.
 */
public class KhMxBean implements Serializable {
    private String stage;
    private String comment;
    private String datetime;
    private String userName;

    public String getStage() {
        return stage;
    }

    public String getComment() {
        return comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUserName() {
        return userName;
    }
}
