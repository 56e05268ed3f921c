/*
 * A read-only view of a user's id, name, head, mobile and company, used inside records such as
 * ProcessRecordBean. It has no setters, so the values come only from outside the class filling the
 * fields.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A user as the agency records show it.
 */
public class UserResponseBean implements Serializable {
    private String id;
    private String name;
    private String head;
    private String mobile;
    private String company;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany() {
        return company;
    }
}
