/*
 * Holds one single-choice option as strings: an id, a code, a name and an optional count. The
 * first three have setters.
 */
package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;

/**
 * A single-choice menu option; count is shown beside it when set.
 */
public class TypeMenuChildItem implements Serializable {
    private String id;
    private String code;
    private String name;
    /**
     * Null until it gets a value, and with no setter, code outside this class cannot assign it
     * directly.
     */
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }
}
