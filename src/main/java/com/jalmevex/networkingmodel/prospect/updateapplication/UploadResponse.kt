package com.jalmevex.networkingmodel.prospect.updateapplication

/**
 *
 * @param fileId The file unique identifier
 */
data class UploadResponse(

    /* The file unique identifier */
    val fileId: Long

)
