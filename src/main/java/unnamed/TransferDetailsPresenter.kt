package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval

/**
 * Fills the telemedicine payment summary from the shared purchase state and routes its buttons.
 */
class TransferDetailsPresenter(private val view: TransferDetailsView) : PaymentSummaryPresenter {

    /** Plan, code and date first, then the amount paid (kept on the buyer's state when bought for someone else). */
    override fun loadSummary() {
        val state = view.getTransferAmount() ?: return
        view.showLoading()
        view.setAmount(paid(state))
        view.hideLoading()
    }

    private fun paid(state: TelemedicineSummaryViewModel) =
        if (state.buyForOption == TelemedicineBuyForOption.ON_BEHALF_OF) {
            view.getTransferDetails()?.totalAmount ?: state.totalAmount
        } else {
            state.totalAmount
        }

    /** A recurring plan names what was paid and its next payment, that many months from today; other purchases show no description. */
    override fun loadDetails() {
        val state = view.getTransferAmount()
        val option = state?.paymentOption
        val months = when (option?.paymentInterval) {
            PaymentInterval.MONTHLY -> 1
            PaymentInterval.QUARTERLY -> 3
            else -> null
        }
        if (state == null || option == null || months == null) {
            view.showConfirmation()
        } else {
            view.showKeyboard()
            view.showFeeAndRate(paid(state), months)
        }
    }

    /** The activation note needs a code; the product button shows once the plan is among the availed ones. */
    override fun loadActions() {
        val state = view.getTransferAmount() ?: return
        if (state.code.isNullOrBlank()) view.showChannels()
        if (state.seeAvailedProducts) view.showFavourites() else view.clearForm()
    }

    override fun onShareClicked() = view.showError()

    override fun onCloseClicked() = view.goBack()

    override fun onNewTransactionClicked() {
        view.getTransferAmount()?.seeAvailedProducts = false
        view.showDatePicker()
    }

    override fun onViewProductClicked() {
        view.getTransferAmount()?.seeAvailedProducts = true
        view.showReview()
    }
}
