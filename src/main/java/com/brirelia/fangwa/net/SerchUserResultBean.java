/*
 * Answer bean whose data wraps a list of User entries, each with company, head, id and name
 * strings that can only be read. The items list starts empty, but data itself has no default, so
 * getData returns null until data is set.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Users found by account; the first item is the match.
 */
public class SerchUserResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class User implements Serializable {
        String company;
        String head;
        String id;
        String name;

        public String getCompany() {
            return company;
        }

        public String getHead() {
            return head;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Data implements Serializable {
        ArrayList<User> items = new ArrayList<>();

        public ArrayList<User> getItems() {
            return items;
        }
    }
}
