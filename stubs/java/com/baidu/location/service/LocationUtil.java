// Stand-in for the Baidu location demo helper com.baidu.location.service.LocationUtil (not SDK code; written from its one caller).
package com.baidu.location.service;

/**
 * Starts the location service at app start. Location is a device (and Baidu's location SDK is
 * native), and nothing in the app reads a fix, so there is nothing to start here.
 */
public class LocationUtil {

    private static final LocationUtil INS = new LocationUtil();

    private LocationUtil() {
    }

    public static LocationUtil getIns() {
        return INS;
    }

    public void init() {
    }
}
