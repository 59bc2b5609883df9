/*
 * Declares four constants, PARENTS, SIBLINGS, SPOUSE and CHILDREN, without fields or methods.
 */
package com.jalmevex.mobile.domain.insurance

enum class InsuranceRelationshipRulesGroup {
    PARENTS,
    SIBLINGS,
    SPOUSE,
    CHILDREN
}
