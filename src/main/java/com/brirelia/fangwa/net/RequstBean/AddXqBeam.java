/*
 * Request body of a name, mobile, type, comment, price range and tag list, filled only through
 * setters, with unset fields left null.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddXqBeam implements Serializable {
    String comment;
    String mobile;
    String name;
    /**
     * priceEnd and priceStart are separate strings; this class neither parses nor compares them.
     */
    String priceEnd;
    String priceStart;
    ArrayList<String> tags;
    String type;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setPriceStart(String priceStart) {
        this.priceStart = priceStart;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }
}
