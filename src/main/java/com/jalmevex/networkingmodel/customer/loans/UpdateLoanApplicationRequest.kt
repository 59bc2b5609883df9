/*
 * Bundles custom field values and required document values for updating a loan application.
 */
package com.jalmevex.networkingmodel.customer.loans

data class UpdateLoanApplicationRequest(
    val customFieldValues: List<CustomField>,
    val requiredDocumentValues: List<DocumentField>
)
