package unnamed

interface PaymentView3 {

    fun showPaymentForm()

    fun hidePaymentForm()

    /**
     * loan may be null, so the summary must render without one.
     */
    fun showPaymentSummary(loan: LoanListingModel?)

    fun showPaymentSuccess()
}
