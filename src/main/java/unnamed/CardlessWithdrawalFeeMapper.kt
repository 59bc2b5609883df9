/*
 * Builds and sends the fee-calculation request for a non-customer cardless ATM withdrawal from a
 * chosen account. The account supplies only its id. The form and recipient come from the owning
 * presenter's view state. The service result is chained through m with transferFeeMapper, and
 * CommonExtensions.applySchedulers then wraps it with rxSchedulers.
 */
package unnamed

import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRecipient
import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRequest
import io.reactivex.functions.Function

class CardlessWithdrawalFeeMapper<T, R>(
    private val owner: CardlessWithdrawalFeePresenter
) : Function<AccountModel, Any> {
    override fun apply(account: AccountModel): Any = account.let {
        val accountId = it.id
        with(owner) {
            with(calculateFeeUseCase) {
                // resetForm() runs before any recipient field is read, and its return value
                // becomes the request's form.
                val form = view.presenterState.resetForm()

                // Only beneficiary and dependents go through formatText; the other six fields are
                // passed unchanged.
                val recipient = NonCustomerAtmCardlessWithdrawalRecipient(
                    view.presenterState.address,
                    view.presenterState.allowDependents,
                    view.presenterState.firstName,
                    CommonExtensions.formatText(view.presenterState.beneficiary),
                    view.presenterState.birthDate,
                    view.presenterState.civilStatus,
                    CommonExtensions.formatText(view.presenterState.dependents),
                    view.presenterState.email
                )

                val request = NonCustomerAtmCardlessWithdrawalRequest(
                    form,
                    accountId,
                    recipient
                )

                addonsService
                    .calculateNonCustomerAtmCardlessWithdrawalFee(request)
                    .m(transferFeeMapper)
            }.let { transferFeeObs -> CommonExtensions.applySchedulers(transferFeeObs, rxSchedulers) }
        }
    }
}
