package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * One entry of a distribution plan's edit history.
 */
public class FxhisCzBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
