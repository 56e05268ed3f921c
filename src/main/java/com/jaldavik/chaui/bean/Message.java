/*
 * Holds one chat message as plain state with getters and setters and no logic of its own. The list
 * reads it to draw a row, and the sending code updates sentStatus as a post goes out. Being
 * Serializable, it can go into a Bundle or Intent only when each field's value is serializable
 * too.
 */
package com.jaldavik.chaui.bean;

import java.io.Serializable;

/**
 * One chat message as the chat list shows it. A message is outgoing when senderId is the
 * user's own id.
 */
public class Message implements Serializable {
    private String uuid;
    private String senderId;
    private String targetId;
    private long sentTime;
    /**
     * Starts null, not DEFAULT, until the setter assigns it.
     */
    private MsgSendStatus sentStatus;
    private MsgType msgType;
    /**
     * Declared as the base MsgBody, so readers cast it to the subclass that matches msgType; the
     * two are set separately, and nothing here keeps them in step.
     */
    private MsgBody body;
    private String head;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
