/*
 * Enumerates the four keys of the additional-details form fields.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional

enum class Fields {
    INCOME_SOURCE, TIN, SSS, GSIS
}
