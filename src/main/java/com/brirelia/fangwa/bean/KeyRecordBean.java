/*
 * Holds one key record: who holds the key (userResponse), who audited it (authUserResponses), its
 * stage, and when it was created and audited. The class has only getters, so nothing in it ever
 * changes these fields.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A key record of a listing: the holder, the auditors and the stage.
 */
public class KeyRecordBean implements Serializable {
    private String stage;
    private String createTime;
    private String authDatetime;
    private UserResponseBean userResponse;
    private ArrayList<UserResponseBean> authUserResponses;

    public String getStage() {
        return stage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuthDatetime() {
        return authDatetime;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }

    public ArrayList<UserResponseBean> getAuthUserResponses() {
        return authUserResponses;
    }
}
