/*
 * Personal, employment and purpose fields that form the providerInput of ProcessRemittanceRequest;
 * only documentIssuanceDate may be null.
 */
package com.jalmevex.networkingmodel.remittance

data class ProviderInput(
    val birthCountryCode: String,
    val employer: String,
    val occupation: String,
    val position: String,
    val purpose: String,
    val documentIssuanceDate: String?,
    val relationship: String,
)
