/*
 * Keys for the address form fields; a failing present-address check stores its key in the
 * presenter's pendingFields unless one is already set.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address

enum class Fields {
    REGION,
    PROVINCE,
    CITY,
    BARANGAY,
    CODE,
    STREET,
    PERM_REGION,
    PERM_PROVINCE,
    PERM_CITY,
    PERM_BARANGAY,
    PERM_CODE,
    PERM_STREET
}
