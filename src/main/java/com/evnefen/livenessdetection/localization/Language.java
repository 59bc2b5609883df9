package com.evnefen.livenessdetection.localization;

import androidx.annotation.Keep;

/**
 * An enum to support Liveness Detection Language
 * <p>
 */
@Keep
public enum Language {
    /**
     * Kept from shrinking. Renaming or reordering these constants changes the public API seen by
     * SDK users.
     */
    ENGLISH, // English
    FILIPINO // Filipino
}
