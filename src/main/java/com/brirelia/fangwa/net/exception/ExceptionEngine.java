/*
 * Maps any Throwable to an ApiException by testing its type in a fixed order; the first match
 * wins, and anything unmatched becomes UNKNOWN with the original kept as cause.
 */
package com.brirelia.fangwa.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中抛出的异常转成 ApiException。错误码取负数（HTTP 错误取状态码），
 * 不与服务端的 1001/1002（登录失效）相混。
 */
public class ExceptionEngine {
    public static final int UNKNOWN = -1;
    public static final int PARSE_ERROR = -2;
    public static final int NETWORK_ERROR = -3;
    public static final int TIMEOUT_ERROR = -4;

    /**
     * Order matters: SocketTimeoutException, ConnectException and UnknownHostException are all
     * IOExceptions, so they are tested before the last IOException branch, which would otherwise
     * label them 网络异常.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            // HTTP errors keep the status code itself, so a 404 gives code 404 and the message
            // "网络错误（404）".
            return new ApiException(e, ((HttpException) e).code(), "网络错误（" + ((HttpException) e).code() + "）");
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络异常");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
