/*
 * Contract for a transfer screen built on the OTP and base views: callers read or set the transfer
 * type and prefill data, read transferFlow, and call these methods to show fields, errors,
 * loading, contacts, dialogs and navigation.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

interface TransferView3 : BaseOtpView, BaseView {

    var transferType: TransferType

    var prefillModel: TransferPreFillModel?

    fun navigateBack()

    fun showAmountError(value: String?)

    fun showBeneficiaryName(value: String?)

    fun disableSubmit()

    fun setupForTransferType(transferType: TransferType)

    fun showLoading()

    fun hideLoading()

    fun showTitle(value: String?)

    fun showMaximumBalanceError(value: String?)

    fun showAccount(transferOverviewData: TransferOverviewModel)

    /**
     * The list form takes a whole set of filtered dictionary entries; showContactEvents takes a
     * single one.
     */
    fun showContactList(items: List<CriteriaFilter<DictionaryModel>>)
    fun showContactEvents(item: CriteriaFilter<DictionaryModel>)

    fun showRecipientDetails(recipientName: String)

    fun showWarning(amount: String)

    fun showErrorMessage(accountNumber: String)

    fun showConfirmation()

    fun clearForm()

    val transferFlow: TransferDetailsViewModel

    fun showTermsDialog()

    fun dismissLoading()

    fun openQrScanner()

    fun showInvalidAmountError()

    /**
     * Bounds arrive as display-ready strings, not numbers.
     */
    fun showAmountRangeError(minAmount: String, maxAmount: String)

    fun showRecipientNameError()

    fun showAccountNumberError()

    fun clearAccountNumberError()

    fun navigateToSummary()
}
