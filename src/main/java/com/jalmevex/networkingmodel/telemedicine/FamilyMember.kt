/*
 * Names a relative and their relationship; all four strings are non-null.
 */
package com.jalmevex.networkingmodel.telemedicine

data class FamilyMember(
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val relationship: String
)
