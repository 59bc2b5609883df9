package unnamed

/**
 * Bill payment screen contract. It also inherits everything SecretEntryView requires.
 */
interface BillPaymentView : SecretEntryView {
    fun getNavigator(): ApplicationStore
    fun showLoading()
    fun hideLoading()
    fun finish()
    fun showMessage(message: String?)
    fun setTab(tabIndex: Int)
    fun showEmptyState()
    fun onRetry()
}
