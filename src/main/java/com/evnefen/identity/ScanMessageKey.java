/*
 * Keys used to look up scan text labels from a TextSource, as the South Africa ID card scanner
 * does for the countdown label.
 */
package com.evnefen.identity;

/**
 * The Javadoc numbers match each constant's ordinal, so inserting or reordering constants shifts
 * those numbers and any ordinal-based lookup.
 */
public enum ScanMessageKey {
    /**
     * 0
     */
    PHASE_ONE_INSTRUCTION_CARD_TEXT,
    /**
     * 1
     */
    PHASE_ONE_INSTRUCTION_DOCUMENT_TEXT,
    /**
     * 2
     */
    PHASE_TWO_INSTRUCTION_CARD_TEXT,
    /**
     * 3
     */
    COUNT_DOWN_ACTION_INFORMATION_TEXT,
    /**
     * 4
     */
    HELPER_MESSAGE_TEXT,

    /**
     * 5
     */
    GENERIC_CAPTURE_INFORMATION_TEXT,

    /**
     * 6
     */
    GENERIC_CAPTURE_FINISHED_TEXT,

    /**
     * 7
     */
    GENERIC_CAPTURE_SAME_SIDE_TEXT
}
