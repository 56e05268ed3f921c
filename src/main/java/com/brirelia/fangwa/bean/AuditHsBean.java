package com.brirelia.fangwa.bean;

/**
 * An application for a promotion (type 10 urgent, 11 top) of a local listing, with its audit stage.
 * houseType 11 is a lease, else a sale.
 */
public class AuditHsBean extends HsApplyBean {
    private String day;
    private String authDatetime;
    private UserResponseBean createUserResponse;

    public String getDay() {
        return day;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getCreateUserResponse() {
        return createUserResponse;
    }
}
