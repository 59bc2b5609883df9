/*
 * Input configurations for InputFieldView; its inputType attribute selects one by ordinal, so
 * order matters.
 */
package com.jalmevex.uicomponents.inputfield

enum class InputMode {
    TEXT,
    PASSWORD,
    NUMBER,
    EMAIL,
    DATE,
    MULTILINE,
    NUMBER_DECIMAL,
    PHONE,
    CURRENCY,
    CURRENCY_INT,
    TEXT_NO_SUGGESTIONS,
    PHONE_INTERNATIONAL
}
