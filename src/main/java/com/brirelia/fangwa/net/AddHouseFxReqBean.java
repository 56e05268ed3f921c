/*
 * Carries the fields of a request as package-private fields filled through setters; only id can be
 * read back, through getId. The setters store what they are given as is, so the commissions list
 * is held by reference and later changes by the caller show up in the bean. display is an int and
 * stays 0 unless set, while the String fields and the list stay null. The fields are the whole
 * state, with no checks between them.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.bean.CommissionsItem;

import java.io.Serializable;
import java.util.ArrayList;

public class AddHouseFxReqBean implements Serializable {
    String comment;
    String commission;
    ArrayList<CommissionsItem> commissions;
    String day1;
    String day2;
    int display;
    String endTime;
    String houseId;
    String id;
    String look;
    String orderNo;
    String price;
    String report;
    String startTime;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissions(ArrayList<CommissionsItem> commissions) {
        this.commissions = commissions;
    }

    public void setDay1(String day1) {
        this.day1 = day1;
    }

    public void setDay2(String day2) {
        this.day2 = day2;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLook(String look) {
        this.look = look;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
