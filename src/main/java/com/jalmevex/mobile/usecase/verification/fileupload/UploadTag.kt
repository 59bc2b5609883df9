/*
 * Enumerates the three photo kinds an upload can be tagged with.
 */
package com.jalmevex.mobile.usecase.verification.fileupload

enum class UploadTag {
    CUSTOMER_PHOTO, DOCUMENT_FRONT_PHOTO, DOCUMENT_BACK_PHOTO
}
