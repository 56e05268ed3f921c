/*
 * Plain city record with every field a string. It has an empty constructor for deserialization and
 * one that sets all three fields at once. provinceId ties the city to its province's id.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * A city the app serves, stored by CityBeanDao (id is the key).
 */
public class CityBean implements Serializable {
    private String id;
    private String name;
    private String provinceId;

    public CityBean() {
    }

    /**
     * Values are stored as given, with no null or empty checks.
     */
    public CityBean(String id, String name, String provinceId) {
        this.id = id;
        this.name = name;
        this.provinceId = provinceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
