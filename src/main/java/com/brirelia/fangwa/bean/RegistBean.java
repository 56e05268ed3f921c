/*
 * A request body that is mostly written, not read. The form sets the user name, password, captcha,
 * role and three region ids, but only password and role can be read back. The region is sent as
 * separate province, city and district ids, not as names.
 */
package com.brirelia.fangwa.bean;

import java.io.Serializable;

/**
 * Register and reset-password request. openid is the WeChat user to bind, if any.
 */
public class RegistBean implements Serializable {
    /**
     * username, captcha, the region ids and openid have no getters, so they leave the object only
     * as fields, never through accessors.
     */
    private String username;
    private String password;
    private String captcha;
    private String role;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String openid;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
