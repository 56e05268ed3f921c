// Stand-in for the Baidu Map SDK GeoCodeResult (native code, not on Maven Central).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The point of an address.
 */
public class GeoCodeResult extends SearchResult {
}
