package com.brirelia.fangwa.net.RequstBean;

import java.util.ArrayList;

/**
 * The audit numbers waiting for the user, as plain strings.
 */
public class AuditNoResultBean extends BaseBean {
    ArrayList<String> data = new ArrayList<>();

    public ArrayList<String> getData() {
        return data;
    }
}
