/*
 * Enumerates the personal-details form fields, first name through email.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal

enum class Fields {
    FIRST_NAME, LAST_NAME, MIDDLE_NAME, GENDER, BIRTH_DATE, BIRTH_PLACE, PHONE, EMAIL
}
