package com.jaldavik.chaui.bean;

/**
 * A voice message: localPath is the file or address played, duration its length in seconds.
 */
public class AudioMsgBody extends FileMsgBody {
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
