package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A district.
 */
public class DisRegionItem implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
