package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Selects which camera source is used for scanning.
 */
public enum CameraFacing {
    /**
     * Use a front facing camera source.
     */
    @Keep Front(1),

    /**
     * Use a back facing camera source.
     */
    @Keep Back(0);

    /**
     * The int argument is not stored; values are distinguished only by identity.
     */
    CameraFacing(int i) {
    }
}
