/*
 * Converts this module's front or back camera choice into the camera library's own CameraFacing
 * value.
 */
package com.evnefen.livenessdetection.enums;

import androidx.annotation.Keep;

public enum CameraFacing {
    @Keep Front(1) ,
    @Keep Back(0);

    CameraFacing(int i) {
    }

    /**
     * Both constants have a case here, so the Back fallback after the switch is not reached by
     * them.
     */
    public com.evnefen.camera.enums.CameraFacing toCameraFacing(){
        switch (this){
            case Front:
                return com.evnefen.camera.enums.CameraFacing.Front;

            case Back:
                return com.evnefen.camera.enums.CameraFacing.Back;
        }

        // default
        return com.evnefen.camera.enums.CameraFacing.Back;
    }
}
