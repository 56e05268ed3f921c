// Stand-in for the Baidu Map SDK PoiIndoorResult (native code, not on Maven Central).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The places of an indoor search.
 */
public class PoiIndoorResult extends SearchResult {
}
