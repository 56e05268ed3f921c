/*
 * Wraps a response whose data holds a sub code and sub message in a Sub object; getSubCode and
 * getSubMessage read through it and fall back to 0 and "" when data is absent.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * BaseBean whose data carries a sub code and sub message (1000/1001/1002 route to
 * BaseObserverSub.onHandleErrorSub).
 */
public class BaseBeanSub extends BaseBean {
    Sub data;

    /**
     * A missing data object gives 0, which matches none of the sub codes 1000, 1001 or 1002.
     */
    public int getSubCode() {
        return data != null ? data.getSubCode() : 0;
    }

    public String getSubMessage() {
        return data != null ? data.getSubMessage() : "";
    }

    public Sub getData() {
        return data;
    }

    public void setData(Sub data) {
        this.data = data;
    }

    /**
     * RefResultBean.Data extends this class and adds price and itemId.
     */
    public static class Sub implements Serializable {
        int subCode;
        String subMessage;

        public int getSubCode() {
            return subCode;
        }

        public void setSubCode(int subCode) {
            this.subCode = subCode;
        }

        public String getSubMessage() {
            return subMessage;
        }

        public void setSubMessage(String subMessage) {
            this.subMessage = subMessage;
        }
    }
}
