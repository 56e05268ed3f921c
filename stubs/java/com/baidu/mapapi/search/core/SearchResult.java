// Stand-in for the Baidu Map SDK SearchResult (native code, not on Maven Central).
package com.baidu.mapapi.search.core;

/**
 * The outcome of a search.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
