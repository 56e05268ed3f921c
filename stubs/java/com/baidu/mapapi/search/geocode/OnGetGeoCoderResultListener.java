// Stand-in for the Baidu Map SDK OnGetGeoCoderResultListener (native code, not on Maven Central).
package com.baidu.mapapi.search.geocode;

/**
 * Receives the answers of a GeoCoder, on the main thread.
 */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
