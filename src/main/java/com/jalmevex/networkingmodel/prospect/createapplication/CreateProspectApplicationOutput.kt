/*
 * Identifies a created application by both its numeric id and its UUID string.
 */
package com.jalmevex.networkingmodel.prospect.createapplication

data class CreateProspectApplicationOutput(
    val applicationId: Long,
    val applicationUuid: String
)
