package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A priced option (promotion days) to pick before paying.
 */
public class PairBean implements Serializable {
    private String itemId;
    private String name;
    private String price;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
