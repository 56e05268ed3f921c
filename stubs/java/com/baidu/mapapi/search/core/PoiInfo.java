// Stand-in for the Baidu Map SDK PoiInfo (native code, not on Maven Central).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A place found by a search.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
