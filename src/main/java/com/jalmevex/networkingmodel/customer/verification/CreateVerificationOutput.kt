/*
 * Pairs a numeric verification id with its string reference number.
 */
package com.jalmevex.networkingmodel.customer.verification

data class CreateVerificationOutput (
    val verificationId: Long,
    val verificationReferenceNo: String
)
