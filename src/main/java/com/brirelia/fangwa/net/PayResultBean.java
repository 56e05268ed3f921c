/*
 * Carries a payment answer: BaseBean supplies code and message, and data gives one set of order
 * fields, all strings with getters only, from which a caller reads whatever it needs.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.net.RequstBean.BaseBean;

import java.io.Serializable;

/**
 * An order to pay: orderNo, the WeChat pay request fields, and body, the Alipay order string.
 */
public class PayResultBean extends BaseBean {
    /**
     * No initializer, so data is null until filled; calling getData().getOrderNo() on such an
     * answer throws NullPointerException.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        String orderNo;
        String appid;
        String partnerid;
        String prepayid;
        String noncestr;
        String timestamp;
        /**
         * package is a Java keyword and cannot name a field.
         */
        String spackage;
        String sign;
        String body;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSpackage() {
            return spackage;
        }

        public String getSign() {
            return sign;
        }

        public String getBody() {
            return body;
        }
    }
}
