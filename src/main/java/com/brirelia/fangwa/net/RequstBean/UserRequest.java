/*
 * Write-only request body with a user id and name, both null until set.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class UserRequest implements Serializable {
    String id;
    String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
