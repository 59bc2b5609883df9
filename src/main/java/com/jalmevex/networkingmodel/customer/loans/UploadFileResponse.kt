/*
 * Holds the numeric id of an uploaded file.
 */
package com.jalmevex.networkingmodel.customer.loans

data class UploadFileResponse(
    val fileId: Long
)
