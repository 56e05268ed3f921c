// Stand-in for the Baidu Map SDK BitmapDescriptorFactory (native code, not on Maven Central).
package com.baidu.mapapi.map;

/**
 * Makes marker images.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
