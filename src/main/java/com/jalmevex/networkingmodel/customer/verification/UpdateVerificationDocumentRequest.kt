/*
 * Carries a document number, type id and a nullable expiration date string.
 */
package com.jalmevex.networkingmodel.customer.verification

data class UpdateVerificationDocumentRequest(
    val documentExpirationDate: String?,
    val documentNumber: String,
    val documentTypeId: Long
)
