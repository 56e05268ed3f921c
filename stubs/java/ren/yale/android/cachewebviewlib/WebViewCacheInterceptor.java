// Stand-in for ren.yale.android:cachewebviewlib 2.x WebViewCacheInterceptor (not on Maven Central).
package ren.yale.android.cachewebviewlib;

import android.content.Context;

/**
 * The cache interceptor's settings. This stand-in keeps no cache of its own (the WebView's HTTP
 * cache does the caching), so there is nothing to set.
 */
public class WebViewCacheInterceptor {

    public static class Builder {
        public Builder(Context context) {
        }
    }
}
