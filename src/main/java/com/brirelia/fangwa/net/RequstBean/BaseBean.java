/*
 * Success is judged from code alone; message plays no part in it.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 0 表示成功，message 为服务端的提示。
 * 各结果类自己声明 data 字段和 getData()。
 */
public class BaseBean implements Serializable {
    int code;
    String message;

    /**
     * A code never set keeps int's default 0 and so reads as success; any other value, negative
     * ones included, is failure.
     */
    public boolean getIsSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
