package com.brirelia.fangwa.bean.dropmenu.newhs;

import java.io.Serializable;

/**
 * An option of a form's option list.
 */
public class MenuChildItem implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
