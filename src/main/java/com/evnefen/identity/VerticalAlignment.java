/*
 * Lists six vertical alignment choices, with Top and Bottom in place of HorizontalAlignment's Left
 * and Right.
 */
package com.evnefen.identity;

public enum VerticalAlignment {
    Top,
    Center,
    Bottom,
    Inline,
    InlineThreshold,
    Ignore
}
