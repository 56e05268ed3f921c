/*
 * Wraps the chat settings, read through getData.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * Chat settings: frequency is the polling interval.
 */
public class IMConfigResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * An int, so it reads zero when the nested Data carries no value.
         */
        int frequency;

        public int getFrequency() {
            return frequency;
        }
    }
}
