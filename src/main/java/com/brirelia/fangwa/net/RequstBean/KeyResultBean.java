/*
 * Wraps the key shop list: getData returns Data, whose items are KeyInfo entries of id and name;
 * unlike the paged beans it has no total.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Key shops (钥匙店) the agency may keep keys at.
 */
public class KeyResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        ArrayList<KeyInfo> items = new ArrayList<>();

        public ArrayList<KeyInfo> getItems() {
            return items;
        }
    }

    /**
     * Read-only entry: id and name have getters but no setters.
     */
    public static class KeyInfo implements Serializable {
        String id;
        String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
