/*
 * Enumerates the value kinds a custom loan field can hold.
 */
package com.jalmevex.mobile.domain.loans

enum class LoanCustomFieldTypeModel {
    STRING, INTEGER, FLOAT, DATE, FILE, DICTIONARY_SINGLE, DICTIONARY_MULTI, BOOLEAN
}
