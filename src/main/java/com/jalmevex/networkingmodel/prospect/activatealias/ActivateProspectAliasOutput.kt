/*
 * Carries the device id found in an alias activation response's output.
 */
package com.jalmevex.networkingmodel.prospect.activatealias

data class ActivateProspectAliasOutput (
    val deviceId: String
)
