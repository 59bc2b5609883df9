/*
 * Routes a cancel request for a deposit or withdrawal id to the matching customer service call;
 * the when has no else branch, so it must stay exhaustive over OperationType or it stops
 * compiling.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.Single

class OperationCommandDispatcher(val customerService: CustomerApiService) {
    fun requestForOperation(operationType: OperationType, id: Long): Single<BaseCommandResponse> {
        return when (operationType) {
            OperationType.DEPOSIT -> customerService.cancelDeposit(id)
            OperationType.WITHDRAW -> customerService.cancelWithdrawal(id)
        }
    }
}
