/*
 * Exception carrying a numeric code and a message; the message also goes to Exception, so
 * getMessage and getMsg return the same text.
 */
package com.brirelia.fangwa.net.exception;

/**
 * 请求失败（网络、HTTP 状态、解析）时交给观察者的错误码和提示。
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
