/*
 * OkHttp interceptor that adds the token, version, platform and agent headers to each request. It
 * then logs the URL, method and headers before proceeding, and logs the response body afterwards,
 * both at debug level. The request log line carries no body. The response is read through a peeked
 * copy capped at 1 MiB, so the body handed back stays intact.
 */
package com.brirelia.fangwa.net;

import com.brirelia.fangwa.application.MyApp;
import com.brirelia.fangwa.application.UserCenter;
import com.brirelia.fangwa.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class MyInterceptorPIcture implements Interceptor {

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        //这里是对 chain 包装，添加新的 headers
        Request request = chain.request();
        // Each header call overwrites any value of that name already on the request, and method()
        // keeps the original verb and body.
        request = request.newBuilder()
                .header("X-App-Token", UserCenter.getOurInstance().getToken())
                .header("X-App-Version", MyApp.getIns().getAppVersionName(MyApp.getIns()))
                .header("X-App-Platform", "android")
                .header("X-App-Agent", "")
                .method(request.method(), request.body())
                .build();

        RequestBody rollBody = request.body();

        System.nanoTime();
        if (rollBody != null) {
            final Buffer buffer = new Buffer();
            rollBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = rollBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            buffer.readString(charset);
        }


        // the token header is left out of the log
        LogUtil.debug("发送请求：：" + request.url() + "\nmethod：" + request.method()
                + "\nheads：" + request.headers().newBuilder().removeAll("X-App-Token").build());


        //交给chain 处理链接 产生返回Response
        Response response = chain.proceed(request);
        System.nanoTime();

        // 1048576 bytes is 1 MiB; a longer body is cut off in the log only, not in the returned
        // response.
        ResponseBody responseBody = response.peekBody(1048576L);

        LogUtil.debug("接收响应" + response.request().url()
                + "\n返回json：" + responseBody.string());

        return response;
    }
}
