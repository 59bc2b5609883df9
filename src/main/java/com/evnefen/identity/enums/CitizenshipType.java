package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Specifies which citizenship the document indicates.
 */
@Keep
public enum CitizenshipType {
    /**
     * The document type represents a citizen.
     */
    Citizen,

    /**
     * The document type represents a permanent resident.
     */
    PermanentResident,

    /**
     * The document type represents unknown or undefined citizenship.
     */
    Unknown
}
