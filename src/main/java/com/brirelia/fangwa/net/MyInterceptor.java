/*
 * OkHttp interceptor that stamps every request with token, app version, platform and agent
 * headers, then logs the outgoing request and the incoming response body at debug level. The
 * request body is copied into a buffer and decoded with its content type's charset, falling back
 * to UTF-8, so the log can show it. The response is logged through a peeked copy, so the caller
 * still reads the full body. URLs matched by noLog skip both log lines.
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

public class MyInterceptor implements Interceptor {

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        //这里是对 chain 包装，添加新的 headers
        Request request = chain.request();
         // header() replaces any existing value of the same name instead of adding a second one,
         // and method() rebuilds with the same verb and body.
         request = request.newBuilder()
                .header("X-App-Token", UserCenter.getOurInstance().getToken())
                .header("X-App-Version", MyApp.getIns().getAppVersionName(MyApp.getIns()))
                .header("X-App-Platform", "android")
                .header("X-App-Agent", "")
                .method(request.method(), request.body())
                .build();

        RequestBody rollBody = request.body();

        System.nanoTime();
        String bodyString = null;
        if (rollBody != null) {
            final Buffer buffer = new Buffer();
            // Serializes the body into a local buffer used only to build the log text.
            rollBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = rollBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
            bodyString = buffer.readString(charset);
        }

        boolean noLog=noLog(request.url()+"");
        // the token header is left out of the log
        if(!noLog)
        LogUtil.debug("发送请求：：" + request.url() + "\nmethod：" + request.method()
                + "\nheads：" + request.headers().newBuilder().removeAll("X-App-Token").build()
                + "\nbody：" + bodyString );


        //交给chain 处理链接 产生返回Response
        Response response = chain.proceed(request);
        System.nanoTime();

        // peekBody reads at most 1048576 bytes (1 MiB) into a separate copy, so logging does not
        // consume the body returned to the caller; longer bodies appear truncated in the log.
        ResponseBody responseBody = response.peekBody(1048576L);

        if(!noLog)
        LogUtil.debug("接收响应" + response.request().url()
                + "\n返回json：" + responseBody.string());

        return response;
    }

    /**
     * Returns true when the URL contains either of the two listed path fragments, which suppresses
     * both request and response logging for that call.
     */
    public boolean noLog(String url){
        if(url.contains("im/message/query")||url.contains("im/user/query"))
            return true;
        else
            return false;
    }
}
