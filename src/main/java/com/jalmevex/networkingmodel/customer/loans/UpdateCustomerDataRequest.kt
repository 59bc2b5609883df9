/*
 * Carries customer contact and income data; only the alternate mobile number may be null.
 */
package com.jalmevex.networkingmodel.customer.loans

data class UpdateCustomerDataRequest(
    val alternateMobileNo: String?,
    val email: String,
    val incomeSourceAmount: Double
)
