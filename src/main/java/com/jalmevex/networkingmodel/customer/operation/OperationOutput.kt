/*
 * Holds an operation's id, reference number, service charge and validity string.
 */
package com.jalmevex.networkingmodel.customer.operation

class OperationOutput(
    val id: Long,
    val referenceNumber: String,
    val serviceCharge: Double,
    val validUntil: String
)
