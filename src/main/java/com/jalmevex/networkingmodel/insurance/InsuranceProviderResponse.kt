/*
 * Names the two insurance providers a product response can carry.
 */
package com.jalmevex.networkingmodel.insurance

enum class InsuranceProviderResponse {
    MALAYAN,
    SUNLIFE,
}
