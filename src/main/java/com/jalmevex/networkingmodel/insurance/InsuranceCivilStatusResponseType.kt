/*
 * Closed set of seven constants; an exhaustive when needs a branch for each one.
 */
package com.jalmevex.networkingmodel.insurance

enum class InsuranceCivilStatusResponseType {
    SINGLE,
    SINGLE_PARENT,
    DIVORCED,
    MARRIED,
    WIDOWED,
    SEPARATED,
    WITH_COMMON_LAW_PARTNER
}
