/*
 * Authentication result: the user's group, subgroup, status and locale, plus optional name,
 * restrictions, application identifiers and first-login flag.
 */
package com.jalmevex.networkingmodel.auth

data class AuthResponse(
    val userGroup: UserGroup,
    val localeCode: String,
    val shortName: String?,
    val restrictions: List<Restrictions>?,
    val applicationId: Long?,
    val applicationUuid: String?,
    val firstLogin: Boolean?,
    val subgroup: CustomerSubGroup,
    val status: CustomerStatus
)
