/*
 * One entry in a customer's report list, giving the project name, the reporting user, the time and
 * the stage, all as read-only strings.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * One report of a customer to a project.
 */
public class KhBbBean implements Serializable {
    private String houseName;
    private String userName;
    private String datetime;
    private String stage;

    public String getHouseName() {
        return houseName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getStage() {
        return stage;
    }
}
