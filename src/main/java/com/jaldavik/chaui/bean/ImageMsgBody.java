package com.jaldavik.chaui.bean;

/**
 * A picture: thumbUrl holds the local path before upload, the picture's address after.
 */
public class ImageMsgBody extends FileMsgBody {
    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
