package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A recorded call about a listing; talkingTimeLen is in seconds, recUrl the recording path.
 */
public class CallProcessRecordBean implements Serializable {
    private String name;
    private String head;
    private String startTime;
    private String talkingTimeLen;
    private String recUrl;

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTalkingTimeLen() {
        return talkingTimeLen;
    }

    public String getRecUrl() {
        return recUrl;
    }
}
