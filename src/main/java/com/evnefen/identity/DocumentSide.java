/*
 * Marks which face of a document is meant, front or back.
 */
package com.evnefen.identity;

public enum DocumentSide {
    Front,
    Back
}
