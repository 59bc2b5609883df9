package unnamed

/**
 * getContent returns a nullable LoanFormState, so callers must handle null.
 */
interface InsuranceListView {
   fun onInsuranceSelected(selectedInsurance: LoanCustomField2)
   fun onInsuranceDetailsOpened(selectedInsurance: LoanCustomField2)
   fun showMessage(resId: Int)
   fun hideProgress()
   fun getContent(): LoanFormState?
   fun showInsurances(models: List<LoanCustomField2>)
   fun showEmptyState()
   fun showErrors(
      insuranceToPurchase: LoanCustomField2,
      errors: List<String>
   )
}
