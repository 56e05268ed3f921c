/*
 * Wraps one page of follow-up records: getData returns Data, whose items are FollowUpBean rows
 * defined here, each naming its writer both by id and as a UserResponseBean.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.UserResponseBean;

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

    /**
     * One follow-up record: who wrote it on which house, from which platform, and for calls the
     * recording and its length in seconds.
     */
    public static class FollowUpBean implements Serializable {
        /**
         * Fields have getters but no setters.
         */
        String comment;
        String companyId;
        String createTime;
        String houseId;
        String houseName;
        String platform;
        String recUrl;
        /**
         * Call length is kept as a string, so callers must parse it before doing arithmetic on it.
         */
        String talkingTimeLen;
        /**
         * The writer appears twice, as userId and as the fuller userResponse object; this class
         * does not check that they match.
         */
        String userId;
        UserResponseBean userResponse;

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

        public UserResponseBean getUserResponse() {
            return userResponse;
        }
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty, so a Data built in code still gives a list to iterate.
         */
        ArrayList<FollowUpBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<FollowUpBean> getItems() {
            return items;
        }
    }
}
