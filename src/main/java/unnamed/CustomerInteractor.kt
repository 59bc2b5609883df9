package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.networkingmodel.customer.operation.OperationRequest

/**
 * Holds the customer API service and starts a cash-in or cash-out at a partner merchant.
 */
class CustomerInteractor(
    val customerService: CustomerApiService
) {

    /** Deposits or withdraws [amount] at [merchant] on [account]; the server may ask for an OTP. */
    fun initiate(merchant: MerchantTileModel, amount: Double, operationType: OperationType, account: AccountModel) =
        OperationRequest(amount, merchant.partner, account.id, merchant.merchantId).let {
            when (operationType) {
                OperationType.DEPOSIT -> customerService.deposit(it)
                OperationType.WITHDRAW -> customerService.withdraw(it)
            }
        }
}
