package unnamed

interface PaymentView3 {

    fun showPaymentForm()

    fun hidePaymentForm()

    fun showPaymentSummary(loan: LoanListingModel)

    fun showPaymentSuccess()
}
