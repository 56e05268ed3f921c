package com.brirelia.fangwa.bean;

/**
 * A key application of a local listing and its audit stage.
 */
public class KeyManageHsBean extends HsApplyBean {
    private String authDatetime;
    private UserResponseBean userResponse;

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }
}
