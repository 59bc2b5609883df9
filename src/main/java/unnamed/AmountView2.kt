/*
 * View contract for loading state, amounts with currency, balance, errors and hiding a dialog.
 */
package unnamed

interface AmountView2 {
    val presenter: InsuranceDetailsViewModel?

    fun showLoading()
    fun showAmountWithCurrency(amount: Double, currency: String?)
    fun hideDialog()
    fun showError()
    fun showBalance(amount: Double)
}
