/*
 * Marks which BRN form input failed validation first.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn

enum class Fields {
    BRN, BIRTH_DATE
}
