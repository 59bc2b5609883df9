package com.jalmevex.networkingmodel.prospect.validateapplication

/**
 * Group/category for an application condition
 */

enum class ApplicationConditionGroup {
    /**
     * Every ApplicationCondition carries exactly one of these groups, since its group field is
     * non-nullable.
     */
    PROFILE_DATA,
    CBS_VERIFICATION,
    COMPLIANCE_VERIFICATION
}
