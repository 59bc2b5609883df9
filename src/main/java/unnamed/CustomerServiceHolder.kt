package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.networkingmodel.customer.operation.OperationRequest

/**
 * Only wraps a CustomerApiService so it can be passed as one value, and previews a partner
 * operation's fees through it.
 */
class CustomerServiceHolder(val customerService: CustomerApiService) {

    /** The fees that a deposit or withdrawal of [amount] at [merchant] on [account] would take. */
    fun calculateFee(merchant: MerchantTileModel, amount: Double, operationType: OperationType, account: AccountModel) =
        OperationRequest(amount, merchant.partner, account.id, merchant.merchantId).let {
            when (operationType) {
                OperationType.DEPOSIT -> customerService.calculateDepositFees(it)
                OperationType.WITHDRAW -> customerService.calculateWithdrawalFees(it)
            }
        }
}
