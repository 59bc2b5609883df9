/*
 * Holds the single non-null id of a created loan application.
 */
package com.jalmevex.networkingmodel.customer.loans

class CreateLoanApplicationOutput(
    val applicationId: Long
)
