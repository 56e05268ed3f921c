/*
 * Read-only record of one contact change. It has eleven fields, all set by deserialization and
 * exposed only through getters. A reader pairs each source field with its target counterpart to
 * show what changed.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A change to a listing's owner contacts: action C added, U changed, D deleted; source is the old
 * contact, target the new one. Gender "0" is male.
 */
public class ContactRecordBean implements Serializable {
    /**
     * Holds one of the letters C, U or D as a string, so compare it with equals, not ==.
     */
    private String action;
    private String createTime;
    private UserResponseBean userResponse;
    private String sourceName;
    private String sourcePhone;
    private String sourceRelation;
    /**
     * Gender codes are strings. Only "0" has a stated meaning, so a reader must handle every other
     * value, null included, itself.
     */
    private String sourceGender;
    private String targetName;
    private String targetPhone;
    private String targetRelation;
    private String targetGender;

    public String getAction() {
        return action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourcePhone() {
        return sourcePhone;
    }

    public String getSourceRelation() {
        return sourceRelation;
    }

    public String getSourceGender() {
        return sourceGender;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetPhone() {
        return targetPhone;
    }

    public String getTargetRelation() {
        return targetRelation;
    }

    public String getTargetGender() {
        return targetGender;
    }
}
