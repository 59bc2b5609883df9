/*
 * Bundles the application id, secret, device name and device-assignment flag for alias activation.
 */
package com.jalmevex.networkingmodel.prospect.activatealias

data class ActivateProspectAliasRequest (
    val applicationId: Long,
    val secret: String,
    val deviceName: String,
    val assignDevice: Boolean,
)
