// Stand-in for the Baidu Map SDK MapPoi (native code, not on Maven Central).
package com.baidu.mapapi.map;

/**
 * A place of the base map that was tapped; the stand-in map draws none, so none is ever tapped.
 */
public class MapPoi {
}
