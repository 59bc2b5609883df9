/*
 * Lists the value kinds a loan custom field can hold.
 */
package com.jalmevex.networkingmodel.customer.loans

enum class LoanCustomFieldType { STRING, INTEGER, FLOAT, DATE, FILE, DICTIONARY_SINGLE, DICTIONARY_MULTI, BOOLEAN }
