/*
 * Holds one prospect application as a data class, so equality, hashing and copy come from its
 * properties. Only id, origin, originReferenceNumber, status and uuid are non-null; every
 * personal, address, identification, income and consent field may be absent.
 */
package com.jalmevex.networkingmodel.prospect.getapplication

data class ApplicationResponse(
  val id: Long,
  val origin: String,
  val originReferenceNumber: String,
  val status: String,
  val firstName: String?,
  val middleName: String?,
  val lastName: String?,
  val genderId: Long?,
  val birthDate: String?,
  val birthPlace: String?,
  val mobileNo: String?,
  val sealed: Boolean?,
  val email: String?,
  val primaryAddress: Address?,
  val secondaryAddress: Address?,
  val institutionMember: Boolean?,
  val institutionCode: String?,
  val institutionIdNumber: String?,
  val documentNumber: String?,
  val documentTypeId: Long?,
  val documentExpirationDate: String?,
  val sss: String?,
  val tin: String?,
  val gsis: String?,
  val incomeSources: List<IncomeSourceResponse>?,
  val profilingAgreement: Boolean?,
  val promosAndRewardsAgreement: Boolean?,
  val thirdPartyPromosAgreement: Boolean?,
  val creditScoringAgreement: Boolean?,
  val profileSharingAgreement: Boolean?,
  val uuid: String,
) {
  /**
   * A compile-time String constant that can be read without an instance and has the same type as
   * origin, so it can be compared with origin directly.
   */
  companion object {
    const val ORIGIN_BRN = "BRN"
  }
}
