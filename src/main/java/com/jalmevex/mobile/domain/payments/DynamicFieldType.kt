/*
 * Mirrors the networking layer's field type enum in the domain layer, with one constant per
 * response constant. fromResponse maps each value through an exhaustive when expression, so adding
 * a response constant stops this from compiling until a branch is added. from simply forwards to
 * fromResponse.
 */
package com.jalmevex.mobile.domain.payments

import com.jalmevex.networkingmodel.payments.DynamicFieldTypeResponse

enum class DynamicFieldType {
    NUMERIC, ALPHANUMERIC, DICTIONARY, LOCAL_MOBILE_NO, INTERNATIONAL_MOBILE_NO, YEAR, MONTH, DATE;

    companion object {
        fun fromResponse(response: DynamicFieldTypeResponse) = when (response) {
            DynamicFieldTypeResponse.NUMERIC -> NUMERIC
            DynamicFieldTypeResponse.ALPHANUMERIC -> ALPHANUMERIC
            DynamicFieldTypeResponse.DICTIONARY -> DICTIONARY
            DynamicFieldTypeResponse.LOCAL_MOBILE_NO -> LOCAL_MOBILE_NO
            DynamicFieldTypeResponse.INTERNATIONAL_MOBILE_NO -> INTERNATIONAL_MOBILE_NO
            DynamicFieldTypeResponse.YEAR -> YEAR
            DynamicFieldTypeResponse.MONTH -> MONTH
            DynamicFieldTypeResponse.DATE -> DATE
        }

        fun from(response: DynamicFieldTypeResponse) = fromResponse(response)
    }
}
