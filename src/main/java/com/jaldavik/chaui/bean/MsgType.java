/*
 * Lists the kinds of content a chat message can carry.
 */
package com.jaldavik.chaui.bean;

public enum MsgType {
    TEXT,
    AUDIO,
    VIDEO,
    IMAGE,
    FILE,
    LOCATION
}
