package com.brirelia.fangwa.bean;

/**
 * An edit application of a local listing and its audit stage.
 */
public class ModifyHsBean extends HsApplyBean {
    private String modifyContent;
    private String authDatetime;
    private UserResponseBean userResponse;

    public String getModifyContent() {
        return modifyContent;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }
}
