package unnamed

/**
 * Screen contract adding details, empty, loading and error states to BaseListener.
 */
interface ApplicationDetailsView : BaseListener {
    fun refreshContent()
    fun showDetails(operationDetails: OperationSummary?)
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showError()
}

/** The summary of a cash-in or cash-out at a partner: reference, amount, fees, minutes left. */
typealias OperationSummary = OperationSummaryModel

/** The cash-in or cash-out summary presenter, as its screen calls it. */
typealias ApplicationDetailsPresenter = ApplicationDetailsView

/** The cash-in or cash-out summary screen, as OperationSummaryPresenter drives it. */
interface OperationSummaryView : BaseOtpView, BaseView {
    fun getArgs(): DepositWithdrawArgs
    fun showValidity(remainingTime: Int)
    fun showMerchantInitial(merchantInitial: String)
    fun getDetailsPresenter(): ApplicationDetailsPresenter
    fun close()
    fun showProgress()
    fun hideProgress()
    fun hideReferenceNumber()
    fun navigateToInstructions()
    fun showPartnerName(partner: com.jalmevex.mobile.domain.tiles.TileModel?)
    fun onRetry()
    fun shareSummary()
    fun showCloseConfirmation()
    fun navigateBack()
    fun showSummary(model: OperationSummaryModel, operationType: com.jalmevex.mobile.ui.depositwithdraw.OperationType)
    fun showMerchantLogo(merchantLogoUrl: String)
    fun showBarcode(referenceNumber: String)
    fun showQrReferenceNumber(referenceNumber: String)
}
