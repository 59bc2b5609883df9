package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel

/**
 * What the transfer start screen asks of its presenter: the four transfer cards, the favourite
 * recipients, opening the full favourites list and letting go of the pending requests.
 */
interface InitTransferContract {
    fun onJalmeVexClicked()
    fun onRcbcClicked()
    fun onOtherBankClicked()
    fun atmWithdrawalClicked()
    fun fetchFavourites()
    fun showError()
    fun onContactSelected(model: TransferContactModel)
    fun onCleared()
}
