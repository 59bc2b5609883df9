/*
 * Holds the reference number given back for a submitted loan application.
 */
package com.jalmevex.networkingmodel.customer.loans

class SubmitLoanApplicationOutput(
    val referenceNo: Long
)
