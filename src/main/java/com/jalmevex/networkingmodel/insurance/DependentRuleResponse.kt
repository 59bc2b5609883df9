/*
 * Pairs a list of civil statuses with a list of relationship rules.
 */
package com.jalmevex.networkingmodel.insurance

data class DependentRuleResponse(
    val civilStatuses: List<InsuranceCivilStatusResponseType>,
    val relationshipRules: List<RelationshipRule>,
)
