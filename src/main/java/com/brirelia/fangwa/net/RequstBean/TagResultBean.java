/*
 * Holds the decoded tag strings; getData() is null until filled, while the tag list starts empty
 * rather than null.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Tags offered for search.
 */
public class TagResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        ArrayList<String> tags = new ArrayList<>();

        public ArrayList<String> getTags() {
            return tags;
        }
    }
}
