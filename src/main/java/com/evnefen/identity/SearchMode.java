package com.evnefen.identity;

/**
 * How a value lines up with its label in a search along the label's row; mirrors
 * VerticalAlignment's Inline and InlineThreshold.
 */
public enum SearchMode {
    Inline,
    InlineThreshold
}
