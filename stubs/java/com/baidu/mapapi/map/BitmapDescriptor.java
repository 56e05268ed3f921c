// Stand-in for the Baidu Map SDK BitmapDescriptor (native code, not on Maven Central).
package com.baidu.mapapi.map;

/**
 * A marker image, given by its drawable resource.
 */
public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
