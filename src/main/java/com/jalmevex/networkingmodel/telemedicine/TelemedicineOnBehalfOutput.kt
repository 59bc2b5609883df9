/*
 * Plain class, not data, so instances compare by reference identity.
 */
package com.jalmevex.networkingmodel.telemedicine

class TelemedicineOnBehalfOutput(
    val amount: Double,
    val operationId: Long,
    val referenceNumber: Long,
    val telemedicineOperationId: Long,
)
