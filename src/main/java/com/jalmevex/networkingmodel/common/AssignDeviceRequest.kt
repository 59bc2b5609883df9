/*
 * Carries only the device name sent when requesting a device assignment.
 */
package com.jalmevex.networkingmodel.common

data class AssignDeviceRequest(
    val deviceName: String
)
