/*
 * List row of a distribution plan whose times are kept as strings in the server's format. Apart
 * from setId and setStage, every field is read-only.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A distribution plan of a project; stage is its state name (分销中, 已下架).
 */
public class FxHouseBean implements Serializable {
    private String id;
    private String name;
    private String startTime;
    private String endTime;
    private String createTime;
    private String stage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStage() {
        return stage;
    }

    /**
     * stage holds the state's name itself, so setting it directly changes the text a row shows.
     */
    public void setStage(String stage) {
        this.stage = stage;
    }
}
