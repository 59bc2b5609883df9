/*
 * Describes a named rule: allowed relationships, a total cap and age bounds.
 */
package com.jalmevex.networkingmodel.insurance

/**
 * minAge may be null, but maxAge must always be given.
 */
data class RelationshipRule(
    val name: String,
    val relationships: List<String>,
    val maxTotal: Int,
    val minAge: Int?,
    val maxAge: Int,
    val group: String
)
