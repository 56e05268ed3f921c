package com.brirelia.fangwa.net.RequstBean;

/**
 * Path of an uploaded file on the server.
 */
public class PictureResultBean extends BaseBean {
    String data;

    public String getData() {
        return data;
    }
}
