/*
 * Carries the values sent to update an application: the id, uuid and sealed flag are always
 * required, while every other field is optional.
 */
package com.jalmevex.networkingmodel.prospect.updateapplication

/**
 * Each optional field defaults to null, so a caller names only the values it has, for example
 * UpdateApplicationRequest(id = 5, uuid = u, sealed = false, email = e). Being a data class, it
 * also gets copy, equals and hashCode built from all these properties.
 */
data class UpdateApplicationRequest(
    val id: Int,
    val uuid: String,
    val sealed: Boolean,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val genderId: Long? = null,
    val birthDate: String? = null,
    val birthPlace: String? = null,
    val email: String? = null,
    val primaryAddress: AddressRequestModel? = null,
    val secondaryAddress: AddressRequestModel? = null,
    val institutionMember: Boolean? = null,
    val institutionCode: String? = null,
    val institutionIdNumber: String? = null,
    val documentTypeId: Long? = null,
    val documentNumber: String? = null,
    val documentExpirationDate: String? = null,
    val incomeSources: List<IncomeSourceRequestModel>? = null,
    val tin: String? = null,
    val sss: String? = null,
    val gsis: String? = null,
    val promosAndRewardsAgreement: Boolean? = null,
    val thirdPartyPromosAgreement: Boolean? = null,
    val profilingAgreement: Boolean? = null,
    val profileSharingAgreement: Boolean? = null,
    val creditScoringAgreement: Boolean? = null,
    val customerPhotoId: Long? = null,
    val documentFileIds: List<Long>? = null,
    val consentToEditInfo: Boolean? = null
)
