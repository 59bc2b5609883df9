/*
 * Splits insurance into two categories, LIFE and NON_LIFE.
 */
package com.jalmevex.mobile.domain.insurance

enum class InsuranceCategory {
    LIFE, NON_LIFE
}
