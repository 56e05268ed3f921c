package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * Request naming one record by id.
 */
public class IdReqBean implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
