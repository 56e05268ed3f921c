package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged follow-up (跟进) records of the agency's stock.
 */
public class LocalFollowUpResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class FollowUpBean implements Serializable {
        String comment;
        String companyId;
        String createTime;
        String houseId;
        String houseName;
        String platform;
        String recUrl;
        String talkingTimeLen;
        String userId;
        String userResponse;

        public String getComment() {
            return comment;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRecUrl() {
            return recUrl;
        }

        public String getTalkingTimeLen() {
            return talkingTimeLen;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserResponse() {
            return userResponse;
        }
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<FollowUpBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<FollowUpBean> getItems() {
            return items;
        }
    }
}
