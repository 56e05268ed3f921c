package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * Whether the user's agency is opened (company 0 = opened) and the state of an application (appy 0
 * = pending, 1 = may apply).
 */
public class ComCreateCheckResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int company;
        int appy;

        public int getCompany() {
            return company;
        }

        public int getAppy() {
            return appy;
        }
    }
}
