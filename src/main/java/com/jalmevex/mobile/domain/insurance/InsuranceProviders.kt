/*
 * Two constants; InsuranceDetailsModel parcels one by name and restores it with valueOf.
 */
package com.jalmevex.mobile.domain.insurance

enum class InsuranceProviders {
    MALAYAN,
    SUNLIFE
}
