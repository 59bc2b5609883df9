package unnamed

/**
 * Presenter of the telemedicine payment summary screen.
 */
interface PaymentSummaryPresenter {
    fun loadSummary()
    fun loadDetails()
    fun loadActions()
    fun onShareClicked()
    fun onCloseClicked()
    fun onNewTransactionClicked()
    fun onViewProductClicked()
}
