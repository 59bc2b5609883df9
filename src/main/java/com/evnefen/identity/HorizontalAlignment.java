/*
 * Lists the six horizontal alignment choices available to callers.
 */
package com.evnefen.identity;

public enum HorizontalAlignment {
    Left,
    Center,
    Right,
    Inline,
    InlineThreshold,
    Ignore
}
