// Stand-in for the Baidu Map SDK OnGetPoiSearchResultListener (native code, not on Maven Central).
package com.baidu.mapapi.search.poi;

/**
 * Receives the answers of a PoiSearch, on the main thread.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
