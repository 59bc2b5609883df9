/*
 * RxJava Function that copies each fee response's amount, overdraft strategy and name into a
 * TransferFeeModel, keeping list order and size.
 */
package unnamed

import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import io.reactivex.functions.Function

class TransferFeeMapper : Function<List<TransferFeeResponse>, List<TransferFeeModel>> {

    override fun apply(input: List<TransferFeeResponse>): List<TransferFeeModel> {
        return input.map { feeModel ->
            TransferFeeModel(
                feeAmount = feeModel.feeAmount,
                feeOverdraftStrategy = feeModel.feeOverdraftStrategy,
                feeName = feeModel.feeName
            )
        }
    }
}
