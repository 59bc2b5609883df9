package com.jalmevex.networkingmodel.remittance

/**
 * Request to process a remittance.
 */
data class ProcessRemittanceRequest(
    val providerInput: ProviderInput,
    val remittanceInput: RemittanceInput
)
