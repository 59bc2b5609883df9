/*
 * Holds only the operation id of an advance payment; being a plain class, instances compare by
 * reference.
 */
package com.jalmevex.networkingmodel.customer.loans

class DtLoanAdvancePaymentOutput(
    val operationId: Long,
)
