/*
 * Carries one locale code, the only field of this profile request.
 */
package com.jalmevex.networkingmodel.common

data class ProfileLocaleRequest(
    val localeCode: String
)
