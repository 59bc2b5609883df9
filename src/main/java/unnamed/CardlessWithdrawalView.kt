/*
 * Declares the view contract for a cardless withdrawal screen: progress, empty, retry, success and
 * failure states, a usage summary, merchant options and a confirmation, plus reading back the
 * selected option as DepositWithdrawArgs.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage

interface CardlessWithdrawalView : BaseView {
    fun showProgress()
    fun openPendingWithdrawals()
    fun showUsage(usage: CardlessWithdrawalUsage)
    fun showEmptyState()
    fun showRetry()
    fun showLoadingDialog()
    fun getSelectedOption(): DepositWithdrawArgs
    fun showOptions(options: List<MerchantTileModel>)
    fun showSuccess()
    fun showFailure()
    fun navigateBack()
    fun showConfirmation()
}
