/*
 * Callbacks receiving a RemittancePartnerModel via onResult and a completion signal via
 * onComplete.
 */
package unnamed

interface RemittancePartnersPresenterContract {
  fun onResult(remittancePartnerModel: RemittancePartnerModel)

  fun onComplete()
}
