/*
 * Holds the decoded photo list of one house; getData() stays null until filled, so callers check
 * it before reading id and photos.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Photos of one agency house, with the house id.
 */
public class PhotoResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        String id;
        /**
         * Starts empty, so a house without photos reads as an empty list.
         */
        ArrayList<String> photos = new ArrayList<>();

        public String getId() {
            return id;
        }

        public ArrayList<String> getPhotos() {
            return photos;
        }
    }
}
