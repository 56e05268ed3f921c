/*
 * A plain record of one badge message, with a no-argument constructor, a constructor that sets all
 * fields, and a getter and setter for each field. Every field is a reference type, so any of them
 * may be null, including stage, which holds the read state as text.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A badge message, stored by RedPointBeanDao. badges names the badge group and entry the record it
 * points at; stage "1" means it has been read.
 */
public class RedPointBean implements Serializable {
    /**
     * The id is boxed so it can be null, as it is in a record built with the no-argument
     * constructor.
     */
    private Long id;
    private String code;
    private String badges;
    private String entry;
    private String content;
    /**
     * The time is kept as the string it was given; nothing here parses or checks it.
     */
    private String messageTime;
    /**
     * The read state is kept as text, so test it with equals against "1" rather than by parsing
     * it.
     */
    private String stage;

    public RedPointBean() {
    }

    /**
     * Sets all seven fields in declaration order. Six of the parameters are Strings, so passing
     * code, badges, entry, content, messageTime or stage in the wrong order compiles without
     * error.
     */
    public RedPointBean(Long id, String code, String badges, String entry, String content, String messageTime, String stage) {
        this.id = id;
        this.code = code;
        this.badges = badges;
        this.entry = entry;
        this.content = content;
        this.messageTime = messageTime;
        this.stage = stage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
