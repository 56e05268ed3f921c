// Stand-in for lib_zxing (cn.yipianfengye.android:zxing-library 2.x) CameraManager (not on Maven Central); the camera is a device and is never opened here.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

/**
 * The scan camera. No camera is opened here, so there is neither camera nor preview callback.
 */
public final class CameraManager {

    private static final CameraManager INSTANCE = new CameraManager();

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    public Camera getCamera() {
        return null;
    }

    public Camera.PreviewCallback getPreviewCallback() {
        return null;
    }
}
