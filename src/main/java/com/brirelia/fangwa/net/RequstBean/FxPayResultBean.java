/*
 * Wraps the fee quote: getData gives the nested Data, whose price and itemId are read as strings.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * Price and billing item of a distribution (分销) fee.
 */
public class FxPayResultBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * Kept as text, with no number parsing or rounding in this class.
         */
        String price;
        String itemId;

        public String getPrice() {
            return price;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
