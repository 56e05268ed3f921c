// Stand-in for the Baidu Map SDK PoiSortType (native code, not on Maven Central).
package com.baidu.mapapi.search.poi;

/**
 * The order of nearby search results.
 */
public enum PoiSortType {
    distance_from_near_to_far
}
