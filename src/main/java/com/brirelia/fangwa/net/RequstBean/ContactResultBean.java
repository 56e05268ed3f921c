/*
 * Response wrapper around a ContactBean that exposes its sub code and sub message directly, giving
 * 0 and an empty string when data is null.
 */
package com.brirelia.fangwa.net.RequstBean;

public class ContactResultBean extends BaseBean {

    /**
     * data : ContactBean
     */

    ContactBean data;

    public int getSubCode() {
        return data != null ? data.getSubCode() : 0;
    }

    public String getSubMessage() {
        return data != null ? data.getSubMessage(): "";
    }

    public ContactBean getData() {
        return data;
    }

    public void setData(ContactBean data) {
        this.data = data;
    }

}
