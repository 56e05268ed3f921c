package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * State of a house in distribution: display tells whether the developer shows it.
 */
public class HstateBean extends BaseBean implements Serializable {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        int display;

        public int getDisplay() {
            return display;
        }
    }
}
