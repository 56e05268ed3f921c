package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A search the user made, stored by SearchHistoryBeanDao; type is the search menu it was made in
 * and time the epoch millis.
 */
public class SearchHistoryBean implements Serializable {
    private Long id;
    private String text;
    private int type;
    private long time;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long id, String text, int type, long time) {
        this.id = id;
        this.text = text;
        this.type = type;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
