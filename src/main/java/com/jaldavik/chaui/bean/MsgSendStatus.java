package com.jaldavik.chaui.bean;

/**
 * Sending state of an outgoing message: DEFAULT when built, SENDING while posted, then SENT or
 * FAILED (a failed message can be sent again).
 */
public enum MsgSendStatus {
    DEFAULT,
    SENDING,
    FAILED,
    SENT
}
