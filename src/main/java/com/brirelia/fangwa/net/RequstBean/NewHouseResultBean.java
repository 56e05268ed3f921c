/*
 * Holds one decoded page of new-house results; getData() stays null until something fills the
 * field, so callers check it before reading total, items or banners.
 */
package com.brirelia.fangwa.net.RequstBean;

import com.brirelia.fangwa.bean.BannerBean;
import com.brirelia.fangwa.bean.NewHouseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paged new-house listings; the home page query also sends its banners.
 */
public class NewHouseResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int total;
        /**
         * Starts empty, so a page with no items reads as an empty list, not null, unless null is
         * written in.
         */
        ArrayList<NewHouseBean> items = new ArrayList<>();
        ArrayList<BannerBean> banners = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public ArrayList<NewHouseBean> getItems() {
            return items;
        }

        public ArrayList<BannerBean> getBanners() {
            return banners;
        }
    }
}
