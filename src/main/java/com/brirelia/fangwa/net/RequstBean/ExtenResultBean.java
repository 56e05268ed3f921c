package com.brirelia.fangwa.net.RequstBean;

/**
 * The virtual number binding after an extension (telX, bindId).
 */
public class ExtenResultBean extends BaseBean {
    ContactBean data;

    public ContactBean getData() {
        return data;
    }
}
