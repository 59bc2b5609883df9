/*
 * Passes a string only if it starts with "+" and libphonenumber, parsing it with PH as the default
 * region, rates it a possible mobile number. Text that fails to parse returns false instead of
 * throwing.
 */
package com.jalmevex.uicomponents.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import unnamed.Filter

internal object StringInternationalPhoneFormat : Filter<String>({
    try {
        val byGlobalPhonePattern = it.startsWith("+")

        val phoneUtil = PhoneNumberUtil.getInstance()
        val byLibPattern = phoneUtil.isPossibleNumberForTypeWithReason(
            phoneUtil.parse(it, "PH"),
            PhoneNumberUtil.PhoneNumberType.MOBILE
        ) == PhoneNumberUtil.ValidationResult.IS_POSSIBLE

        byGlobalPhonePattern && byLibPattern
    } catch (ignored: NumberParseException) {
        false
    }
})
