package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A chat message: type 10 text, 11 image, 12 voice, 13 file; action 0 sent by this user, else received.
 * content is the text or the file path; length the voice length in seconds, or a file's size.
 */
public class MsgItem implements Serializable {
    private String id;
    private int type;
    private int action;
    private String content;
    private String datetime;
    private int length;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getLength() {
        return length;
    }
}
