/*
 * Builds and caches four Retrofit ApiService proxies against one base URL. getInstance recreates
 * the whole set whenever HOST_URL() no longer equals the host the cached instance was built with,
 * so a changed fangwa.host property takes effect on the next call. The proxies differ: the main
 * one has the RxJava2 adapter and main-thread callbacks, the Call one has no Rx adapter, the
 * second tries the scalars converter before Gson, and the picture one uses a separate OkHttp
 * client with its own interceptor.
 */
package com.brirelia.fangwa.net;

import android.os.Handler;
import android.os.Looper;

import com.brirelia.fangwa.R;
import com.brirelia.fangwa.application.MyApp;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 入口。服务器地址取自 host_url 字符串资源，系统属性 fangwa.host 可覆盖它
 * （测试和启动命令用）。地址不带路径，ApiService 的路径自带 "v1/..." 或 "/v1/..."。
 */
public class RetrofitClient {
    private static RetrofitClient ourInstance;

    private final String host;
    private final ApiService retrofitService;
    private final ApiService retrofitServiceCall;
    private final ApiService retrofitService2;
    private final ApiService retrofitServicePicture;

    /**
     * The instance is rebuilt when the configured host has changed since it was made.
     */
    public static synchronized RetrofitClient getInstance() {
        // The stored host is the value HOST_URL() returned when the instance was built, trailing
        // slash included, so this comparison rebuilds only on a real change.
        if (ourInstance == null || !ourInstance.host.equals(HOST_URL())) {
            ourInstance = new RetrofitClient(HOST_URL());
        }
        return ourInstance;
    }

    /**
     * 服务器地址，以 "/" 结尾。
     */
    public static String HOST_URL() {
        return HOST_URL(true);
    }

    /**
     * @param slash true 时以 "/" 结尾，false 时不带结尾的 "/"（后面接以 "/" 开头的路径）
     */
    public static String HOST_URL(boolean slash) {
        // A non-blank system property wins; otherwise the host_url resource is used.
        String host = System.getProperty("fangwa.host");
        if (host == null || host.trim().isEmpty()) {
            host = MyApp.getIns().getString(R.string.host_url);
        }
        host = host.trim();
        // Strips every trailing slash, not just one, so a value ending in "//" still ends in
        // exactly one "/" when slash is true, or in none when it is false.
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return slash ? host + "/" : host;
    }

    /**
     * VR 页面的地址：VR 页面由同一服务器提供。
     */
    public static String HOST_URL_VR(boolean slash) {
        return HOST_URL(slash);
    }

    /**
     * Both OkHttp clients and all four proxies are created once per host; nothing is rebuilt per
     * request.
     */
    private RetrofitClient(String host) {
        this.host = host;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MyInterceptor())
                .build();
        // uploads log without their bodies
        OkHttpClient pictureClient = new OkHttpClient.Builder()
                .addInterceptor(new MyInterceptorPIcture())
                .build();
        // Call callbacks (the chat's older pages) run on the main thread, as Retrofit does on a phone.
        retrofitService = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        // Has no call adapter factory, so its methods work only with plain Retrofit Call return
        // types, and no callbackExecutor is set here.
        retrofitServiceCall = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        // answers as plain String (Observable<String>)
        retrofitService2 = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        // Shares the converter and adapter setup of the main proxy but sends its requests through
        // pictureClient.
        retrofitServicePicture = new Retrofit.Builder()
                .baseUrl(host)
                .client(pictureClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    public ApiService getRetrofitService() {
        return retrofitService;
    }

    public ApiService getRetrofitServiceCall() {
        return retrofitServiceCall;
    }

    public ApiService getRetrofitService2() {
        return retrofitService2;
    }

    /**
     * 上传文件用：MyInterceptorPIcture 不把文件内容写进日志。
     */
    public ApiService getRetrofitServicePicture() {
        return retrofitServicePicture;
    }
}
