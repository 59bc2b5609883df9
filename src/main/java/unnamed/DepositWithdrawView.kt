package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType

/**
 * View contract for deposit and withdraw: loading, error, empty, operation and account states.
 */
interface DepositWithdrawView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showEmpty()

    fun showOperation(operationType: OperationType)

    fun showAccount(merchant: MerchantTileModel)

    fun onRetry()
}
