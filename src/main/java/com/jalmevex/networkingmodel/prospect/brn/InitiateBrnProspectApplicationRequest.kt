/*
 * Holds the application id, birth date string and brn value for this application step.
 */
package com.jalmevex.networkingmodel.prospect.brn

data class InitiateBrnProspectApplicationRequest (
    val applicationId: Long,
    val birthDate: String,
    val brn: String
)
