package com.evnefen.identity.localization;

import androidx.annotation.Keep;

/**
 * Represents the set of languages which are supported by the app.
 */
@Keep
public enum Language {
    /**
     * English is supported.
     */
    ENGLISH,

    /**
     * The Filipino language is supported.
     */
    FILIPINO
}
