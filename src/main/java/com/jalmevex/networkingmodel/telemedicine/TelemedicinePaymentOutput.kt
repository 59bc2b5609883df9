/*
 * Payment outcome ids and amount; referenceNumber is a String, unlike TelemedicineOnBehalfOutput.
 */
package com.jalmevex.networkingmodel.telemedicine

data class TelemedicinePaymentOutput(
    val operationId: Long,
    val referenceNumber: String,
    val telemedicineOperationId: Long,
    val amount: Double,
)
