/*
 * Closed set of two constants, so a when over it is exhaustive with LIFE and NON_LIFE.
 */
package com.jalmevex.networkingmodel.insurance

enum class InsuranceCategoryResponse {
    LIFE,
    NON_LIFE
}
