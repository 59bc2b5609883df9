/*
 * Eight values naming the type carried by each DynamicFieldResponse.
 */
package com.jalmevex.networkingmodel.payments

enum class DynamicFieldTypeResponse {
    NUMERIC, ALPHANUMERIC, DICTIONARY, LOCAL_MOBILE_NO, INTERNATIONAL_MOBILE_NO, YEAR, MONTH, DATE
}
