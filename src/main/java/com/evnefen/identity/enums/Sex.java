package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Represents the Sex of an identity holder.
 */
@Keep
public enum Sex {
    /**
     * Male sex.
     */
    Male,

    /**
     * Female sex.
     */
    Female
}
