/*
 * Carries the device identifier that an assign-device response may return as its output.
 */
package com.jalmevex.networkingmodel.common

data class AssignDeviceOutput(
    val deviceId: String
)
