package com.brirelia.fangwa.lib.citypicker.bean;

import java.io.Serializable;

/**
 * A city the picker offers: its name and its region id (reid, the administrative division code
 * the region lists of the server use).
 */
public class BaseCity implements Serializable {
    private String cityName;
    private String reid;

    public BaseCity(String cityName, String reid) {
        this.cityName = cityName;
        this.reid = reid;
    }

    public String getCityName() {
        return cityName;
    }

    public String getReid() {
        return reid;
    }
}
