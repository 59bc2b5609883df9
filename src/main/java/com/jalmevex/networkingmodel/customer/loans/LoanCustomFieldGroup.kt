/*
 * Holds a named group of loan custom fields with an id and sort order.
 */
package com.jalmevex.networkingmodel.customer.loans

data class LoanCustomFieldGroup(val fields: List<LoanCustomField>, val id: Long, val name: String, val orderNo: Double)
