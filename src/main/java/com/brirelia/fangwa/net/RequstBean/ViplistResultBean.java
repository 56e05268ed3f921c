/*
 * Holds the decoded package list directly as data, which starts empty rather than null. Each
 * vipItem can only be read, through its getters.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * VIP packages on sale.
 */
public class ViplistResultBean extends BaseBean {
    ArrayList<vipItem> data = new ArrayList<>();

    public ArrayList<vipItem> getData() {
        return data;
    }

    public static class vipItem implements Serializable {
        String comment;
        String itemId;
        String name;
        String photo;
        /**
         * Price is text, so callers must parse it before doing any arithmetic and must handle a
         * null or malformed value.
         */
        String price;

        public String getComment() {
            return comment;
        }

        public String getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }
    }
}
