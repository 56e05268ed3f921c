// Stand-in for the Baidu Map SDK ReverseGeoCodeResult (native code, not on Maven Central).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The address of a point (null when none was found).
 */
public class ReverseGeoCodeResult extends SearchResult {

    private String address;

    public String getAddress() {
        return address;
    }
}
