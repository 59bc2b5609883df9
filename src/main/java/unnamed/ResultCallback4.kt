package unnamed

/**
 * Reports partners one at a time through onResult; onComplete carries no data.
 */
interface ResultCallback4 {
  fun onResult(remittancePartnerModel: RemittancePartnerModel)

  fun onComplete()
}
