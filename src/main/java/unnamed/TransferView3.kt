package unnamed

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

/**
 * Screen operations the transfer logic calls; every visible change during a transfer goes through
 * these methods.
 */
interface TransferView3 : BaseView2 {

    /**
     * Mutable, unlike prefillModel, so the transfer type can change while the screen is open.
     */
    var transferType: TransferType

    val prefillModel: TransferPreFillModel

    fun navigateBack()

    fun closeScreen()

    fun showSuccess()

    fun showFailure()

    fun showAmountError(errorMessage: String)

    fun showRecipientError(errorMessage: String)

    fun showBeneficiaryName(beneficiaryName: String)

    fun hideKeyboard()

    fun disableSubmit()

    fun enableSubmit()

    fun showTransferType(transferType: TransferType)

    fun prefillForm(transfer: TransferPreFillModel)

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showTitle(title: String)

    fun showAccount(model: TransferOverviewModel)

    fun showContactList(event: List<CriteriaFilter<DictionaryModel>>)
    fun showContactEvents(event: CriteriaFilter<DictionaryModel>)

    fun showRecipientDetails(bankName: String, accountNo: String)

    fun showMessage11(message: String)

    fun showWarning(message: String)

    fun showErrorMessage(error: String)

    fun showConfirmation()

    fun clearForm()

    val transferFlow: TransferDetailsViewModel

    fun showTermsDialog()

    fun dismissLoading()

}
