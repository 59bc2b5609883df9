/*
 * Keyboard variants; PinKeyboardView passes the chosen one to PinKeyboardLayout().keysFor to get
 * its key list.
 */
package com.jalmevex.uicomponents.pinkeyboard

enum class PinKeyboardType {
    WITH_BACK_ONLY,
    WITH_FINGERPRINT_ONLY,
    WITH_FINGERPRINT_AND_BACK
}
