package com.brirelia.fangwa.bean;

/**
 * A seal (封盘) application of a local listing and its audit stage.
 */
public class FpManageHsBean extends HsApplyBean {
    private String startTime;
    private String endTime;
    private UserResponseBean userResponse;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }
}
