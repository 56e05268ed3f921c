/*
 * A read-only note holding its text, its time as a string, and the user attached to it. There are
 * no setters, so its fields are filled only from outside the class.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A follow-up note on a listing.
 */
public class ProcessRecordBean implements Serializable {
    private String comment;
    private String createTime;
    private UserResponseBean userResponse;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }
}
