/*
 * Holds the current and minimum supported version strings; nothing here compares them.
 */
package com.jalmevex.networkingmodel.system

data class AppVersionResponse(
    val currentVersion: String,
    val minSupportedVersion: String,
)
