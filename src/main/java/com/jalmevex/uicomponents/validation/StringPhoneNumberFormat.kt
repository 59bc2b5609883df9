/*
 * Passes a string when libphonenumber, parsing it with PH as the default region, rates it a
 * possible mobile number. Unlike the international check, it needs no leading plus, and parse
 * failures return false.
 */
package com.jalmevex.uicomponents.validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import unnamed.Filter

internal object StringPhoneNumberFormat : Filter<String>({
    try {
        val phoneUtil = PhoneNumberUtil.getInstance()
        phoneUtil.isPossibleNumberForTypeWithReason(
            phoneUtil.parse(it, "PH"),
            PhoneNumberUtil.PhoneNumberType.MOBILE
        ) == PhoneNumberUtil.ValidationResult.IS_POSSIBLE
    } catch (ignored: NumberParseException) {
        false
    }
})
