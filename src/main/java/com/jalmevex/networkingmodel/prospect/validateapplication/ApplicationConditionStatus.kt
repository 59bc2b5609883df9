package com.jalmevex.networkingmodel.prospect.validateapplication

/**
 * Status of the condition
 */

enum class ApplicationConditionStatus {
    /**
     * Every ApplicationCondition holds exactly one of these, since its status field is
     * non-nullable.
     */
    PENDING,
    SUCCESS,
    FAILURE
}
