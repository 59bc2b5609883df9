/*
 * Describes a customer with names, contact data, identifiers, income sources, consent flags, one
 * address and one document.
 */
package com.jalmevex.networkingmodel.customer

/**
 * Only effectiveName, address, id, originReferenceNumber, status, closedOn, mobileNo and document
 * are non-null. Every other field, including the incomeSources list itself, is nullable, so
 * callers must handle null for each.
 */
data class CustomerDetailsResponse(
        val effectiveName: String,
        val address: Address,
        val id: Long,
        val originReferenceNumber: String,
        val status: String,
        val closedOn: String,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val genderId: Long?,
        val birthDate: String?,
        val birthPlace: String?,
        val mobileNo: String,
        val sealed: Boolean?,
        val email: String?,
        val sss: String?,
        val tin: String?,
        val gsis: String?,
        val incomeSources: List<IncomeSourceResponse>?,
        val institutionMember: Boolean?,
        val institutionCode: String?,
        val institutionIdNumber: String?,
        val profilingAgreement: Boolean?,
        val promosAndRewardsAgreement: Boolean?,
        val thirdPartyPromosAgreement: Boolean?,
        val creditScoringAgreement: Boolean?,
        val profileSharingAgreement: Boolean?,
        val document: Document
)
