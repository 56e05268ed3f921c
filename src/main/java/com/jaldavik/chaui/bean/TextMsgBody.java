package com.jaldavik.chaui.bean;

/**
 * Text content; the text may hold emoji tokens such as "[偷笑]".
 */
public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
