/*
 * Holds a company, a person's name and two ID-card-side strings, set through setters only; with no
 * getters, the values are reached only by package field access, reflection or serialization.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

public class zhongjieZiliaoReqBean implements Serializable {
    String company;
    String idCardBack;
    String idCardFront;
    String name;

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setName(String name) {
        this.name = name;
    }
}
