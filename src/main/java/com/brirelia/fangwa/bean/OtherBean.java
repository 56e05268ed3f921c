package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * Another user's public profile. follow is "1" when the viewer follows them; roles is the role name
 * (个人, 中介, 开发商); auths the certification state (已通过 …). customer, prepare and already are an
 * agent's customer count and commission pending and paid.
 */
public class OtherBean implements Serializable {
    private String id;
    private String name;
    private String head;
    private String mobile;
    private String company;
    private String customer;
    private String prepare;
    private String already;
    private String follow;
    private String roles;
    private boolean vip;
    private String auths;
    private String idCardFront;
    private String idCardBack;

    public String getRoles2() {
        return (roles == null ? "" : roles) + "主页";
    }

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

    public String getCustomer() {
        return customer;
    }

    public String getPrepare() {
        return prepare;
    }

    public String getAlready() {
        return already;
    }

    public String getFollow() {
        return follow;
    }

    public String getRoles() {
        return roles;
    }

    public boolean isVip() {
        return vip;
    }

    public String getAuths() {
        return auths;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }
}
