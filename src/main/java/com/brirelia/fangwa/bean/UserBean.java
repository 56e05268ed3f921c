/*
 * A response wrapper that adds a UserData payload to BaseBean and returns it through getData.
 * UserData holds the account's identity, profile, certification, membership, region and commission
 * values as strings, and most of them are read-only. Only token, password, auth and role have
 * setters, so those are the only values a caller can change on the held copy. The four *Long
 * getters build image URLs from the stored certificate paths through NetUtil.getPicture on every
 * call, without caching.
 */
package com.brirelia.fangwa.bean;

import com.brirelia.fangwa.net.NetUtil;
import com.brirelia.fangwa.net.RequstBean.BaseBean;
import java.io.Serializable;

/**
 * The signed-in user as login, register and profile calls return it; UserCenter keeps it as JSON.
 */
public class UserBean extends BaseBean {
    /**
     * The payload is returned as held; it is null when it was never filled, and there is no
     * setter.
     */
    private UserData data;

    /**
     * Certificate photos are server paths; the *Long getters give their full image URLs. auth is
     * the certification state as UserCenter reads it (empty or 0 not applied, 2 passed) and auths
     * its name (已通过 …); vip "0" marks a VIP member until vipExpireDate.
     */
    public static class UserData implements Serializable {
        /**
         * The token lives with the rest of the user data, and setToken lets a caller replace it on
         * this copy.
         */
        private String token;
        private String id;
        private String name;
        private String mobile;
        private String head;
        private String gender;
        /**
         * Write-only: there is a setter but no getter.
         */
        private String password;
        private String company;
        private String department;
        private String workarea;
        private String hotline;
        private String introduce;
        /**
         * auth and auths are strings, so compare them as text, for example "2" rather than the
         * number 2.
         */
        private String auth;
        private String auths;
        private String role;
        private String roles;
        /**
         * vipExpireDate is also text, so any check of expiry against a date needs parsing by the
         * caller.
         */
        private String vip;
        private String vipExpireDate;
        /**
         * The balance is the string as sent. Parsing it with Double.parseDouble throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String balance;
        private String follows;
        private String province;
        private String provinceId;
        private String city;
        private String cityId;
        private String district;
        private String districtId;
        /**
         * Sale and rent commissions come as a first and a second tier each, all four as strings.
         */
        private String firstCommission;
        private String secondCommission;
        private String rentFirstCommission;
        private String rentSecondCommission;
        /**
         * These are raw server paths: the plain getters return them unchanged, and the matching
         * *Long getter gives the full URL.
         */
        private String idCardFront;
        private String idCardBack;
        private String businessLicense;
        private String taxCertificate;
        private String reject;

        /**
         * The URL is rebuilt from the current path on each call; what comes back for a null or
         * empty path depends on NetUtil.getPicture.
         */
        public String getIdCardFrontLong() {
            return NetUtil.getPicture(idCardFront);
        }

        public String getIdCardBackLong() {
            return NetUtil.getPicture(idCardBack);
        }

        public String getBusinessLicenseLong() {
            return NetUtil.getPicture(businessLicense);
        }

        public String getTaxCertificateLong() {
            return NetUtil.getPicture(taxCertificate);
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHead() {
            return head;
        }

        public String getGender() {
            return gender;
        }

        /**
         * The password can be set here but is never read back from this class.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public String getCompany() {
            return company;
        }

        public String getDepartment() {
            return department;
        }

        public String getWorkarea() {
            return workarea;
        }

        public String getHotline() {
            return hotline;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getAuth() {
            return auth;
        }

        /**
         * Changes the certification state on this copy without a new response; setRole works the
         * same way for role.
         */
        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getAuths() {
            return auths;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getRoles() {
            return roles;
        }

        public String getVip() {
            return vip;
        }

        public String getVipExpireDate() {
            return vipExpireDate;
        }

        public String getBalance() {
            return balance;
        }

        public String getFollows() {
            return follows;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCity() {
            return city;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getFirstCommission() {
            return firstCommission;
        }

        public String getSecondCommission() {
            return secondCommission;
        }

        public String getRentFirstCommission() {
            return rentFirstCommission;
        }

        public String getRentSecondCommission() {
            return rentSecondCommission;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getTaxCertificate() {
            return taxCertificate;
        }

        public String getReject() {
            return reject;
        }
    }

    public UserData getData() {
        return data;
    }
}
