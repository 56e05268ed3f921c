package com.jaldavik.chaui.bean;

/**
 * A video: extra holds the path of its first-frame thumbnail.
 */
public class VideoMsgBody extends FileMsgBody {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
