/*
 * Carries a loan product's full details, including eligibility, required documents, features,
 * provider and custom field groups.
 */
package com.jalmevex.networkingmodel.customer.loans

data class LoanProductDetailsResponse(
    val customFieldGroups: List<LoanCustomFieldGroup>?,
    val description: String,
    val eligibilityCriteria: List<EligibilityCriteria>,
    val features: String,
    val id: Long,
    val name: String,
    val requiredDocuments: List<RequiredDocument>,
    val imageUrl: String?,
    val providerDetails: LoanProviderDetails?,
)
