/*
 * Describes one device's state; its last-active time and application version may be null.
 */
package com.jalmevex.networkingmodel.common

data class ReadDeviceResponse(
    val id: String,
    val deviceName: String,
    val active: Boolean,
    val enabled: Boolean,
    val lastActiveOn: String?,
    val applicationVersion: String?
)
