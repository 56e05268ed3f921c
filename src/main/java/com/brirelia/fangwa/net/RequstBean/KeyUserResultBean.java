/*
 * Wraps one page of users found by keyword: getData returns the nested Data, whose total counts
 * all matches and whose items hold this page's UserResponseBean rows.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.UserResponseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged colleagues found by keyword (key holders, follow-up users).
 */
public class KeyUserResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<UserResponseBean> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<UserResponseBean> getItems() {
            return items;
        }
    }
}
