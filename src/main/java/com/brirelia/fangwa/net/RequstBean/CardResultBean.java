/*
 * Answer bean whose data, null unless filled, gives a bank id and name; both fields are
 * package-private with getters only.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * Bank looked up from a card number.
 */
public class CardResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        String bankId;
        String bankName;

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
