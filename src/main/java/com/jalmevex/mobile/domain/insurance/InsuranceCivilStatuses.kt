/*
 * Seven civil statuses; InsuranceDependentRulesModel parcels them by constant name.
 */
package com.jalmevex.mobile.domain.insurance

enum class InsuranceCivilStatuses {
    SINGLE,
    SINGLE_PARENT,
    DIVORCED,
    MARRIED,
    WIDOWED,
    SEPARATED,
    WITH_COMMON_LAW_PARTNER;
}
