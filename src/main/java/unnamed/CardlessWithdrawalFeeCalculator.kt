/*
 * Rx Function that turns a pair whose first element is an AccountModel into a withdrawal fee
 * request. The request uses the presenter's amount and is mapped to a DepositWithdrawFeeModel on
 * the presenter's schedulers.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalPresenter
import com.jalmevex.networkingmodel.addons.CalculateAtmCardlessWithdrawalRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class CardlessWithdrawalFeeCalculator(
    private val presenter: CardlessWithdrawalPresenter
) : Function<Pair<*, *>, Single<DepositWithdrawFeeModel>> {

    override fun apply(pair: Pair<*, *>): Single<DepositWithdrawFeeModel> {
        // The cast throws if first is not an AccountModel, and the second element is ignored.
        val account = pair.first as AccountModel
        val feeUseCase = presenter.customerFeeUseCase
        // The amount is read each time apply runs, so a request uses the presenter's value at that
        // moment.
        val amount = presenter.amount
        return applySchedulers(
            feeUseCase.addonsService
                .calculateCustomerWithdrawalFees(CalculateAtmCardlessWithdrawalRequest(amount, account.id))
                .map(feeUseCase.transferFeeMapper),
            presenter.rxSchedulers
        )
    }
}
