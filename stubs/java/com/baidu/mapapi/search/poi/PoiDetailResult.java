// Stand-in for the Baidu Map SDK PoiDetailResult (native code, not on Maven Central).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The details of one place.
 */
public class PoiDetailResult extends SearchResult {
}
