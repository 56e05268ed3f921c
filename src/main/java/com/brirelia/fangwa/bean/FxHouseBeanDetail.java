/*
 * Read-only detail of a distribution plan, filled by deserialization with getters only. Every
 * scalar field except display is a string, kept as received with no parsing. The two lists hold
 * the commission plans and the edit history.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Detail of a distribution plan: its rules (report, look, commission, comment), the protection
 * days, the commission plans and the edit history (logs).
 */
public class FxHouseBeanDetail implements Serializable {
    private String id;
    private String houseId;
    private String report;
    private String look;
    private String commission;
    private String comment;
    private String price;
    /**
     * day1 and day2 are the two day counts named above, both kept as strings.
     */
    private String day1;
    private String day2;
    /**
     * display is the only int field and defaults to 0 when absent.
     */
    private int display;
    private String startTime;
    private String endTime;
    private String datetime;
    private String stage;
    /**
     * Both lists are returned as held, not copied, and are null when the response lacks them.
     */
    private ArrayList<CommissionsItem> commissions;
    private ArrayList<FxhisCzBean> logs;

    public String getId() {
        return id;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getReport() {
        return report;
    }

    public String getLook() {
        return look;
    }

    public String getCommission() {
        return commission;
    }

    public String getComment() {
        return comment;
    }

    public String getPrice() {
        return price;
    }

    public String getDay1() {
        return day1;
    }

    public String getDay2() {
        return day2;
    }

    public int getDisplay() {
        return display;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getStage() {
        return stage;
    }

    public ArrayList<CommissionsItem> getCommissions() {
        return commissions;
    }

    public ArrayList<FxhisCzBean> getLogs() {
        return logs;
    }
}
