package unnamed

/**
 * The buy-load receipt as its presenter drives it: the purchase kept in the flow's state, the
 * receipt lines, the network logo (or its initial), and what its buttons lead to.
 */
interface AccountRecoveryView {
    val state: PaymentExtras
    fun showSuccess()
    fun showDetails(model: BuyLoadSummaryModel)
    fun showError(logo: Int)
    fun showMessage19(initial: String)
    fun close()
    fun showConfirmation()
    fun showLoading()
    fun hideLoading()
}
