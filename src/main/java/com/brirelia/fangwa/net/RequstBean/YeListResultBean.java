/*
 * Holds one decoded page of balance records. getData() gives total and items and is null until
 * filled. Each YueItem exposes its time, name and price as read-only text.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged balance (余额) records.
 */
public class YeListResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class YueItem implements Serializable {
        String datetime;
        String name;
        /**
         * Kept as a string, so sign and format are whatever the response holds; nothing here
         * parses it.
         */
        String price;

        public String getDatetime() {
            return datetime;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class Data implements Serializable {
        int total;
        ArrayList<YueItem> items = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<YueItem> getItems() {
            return items;
        }
    }
}
