/*
 * Pairs each lens direction with the matching android.hardware.Camera.CameraInfo facing constant,
 * which getCameraID returns.
 */
package com.evnefen.camera.enums;

import android.hardware.Camera;

import androidx.annotation.Keep;

@Keep
public enum CameraFacing {
    @Keep Front(Camera.CameraInfo.CAMERA_FACING_FRONT),
    @Keep Back(Camera.CameraInfo.CAMERA_FACING_BACK);

    public int cameraID;

    CameraFacing(int cameraId) {
        cameraID = cameraId;
    }

    @Keep
    public int getCameraID() {
        return cameraID;
    }
}
