package com.evnefen.identity.enums;

import androidx.annotation.Keep;

/**
 * Specifies which green book the document represents.
 */
@Keep
public enum GreenBookType {
    /**
     * The document type represents a Bilingual green book.
     */
    Bilingual,

    /**
     * The document type represents an English green book.
     */
    English,

    /**
     * The green book type was not identified.
     */
    Unspecified
}
