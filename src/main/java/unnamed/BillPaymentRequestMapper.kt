/*
 * Turns a chosen account into a payment validation call, reading the amount, biller model and
 * entered field values from the presenter at the moment apply runs. The amount sent is the
 * presenter amount plus the model's total charges, so 500 with charges of 15 sends 515.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.details.BillerDetailsPresenter
import com.jalmevex.networkingmodel.payments.PaymentRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class BillPaymentRequestMapper(private val presenter: BillerDetailsPresenter) : Function<AccountModel, Single<PaymentResponse>> {
    override fun apply(input: AccountModel): Single<PaymentResponse> =
        presenter.validatePaymentUseCase.paymentsService.validatePayment(
            PaymentRequest(
                amount = presenter.amount + BillerDetailsPresenter.requireModel(presenter).totalCharges,
                paymentGroup = BillerDetailsPresenter.requireModel(presenter).paymentGroup,
                subscriberNumber = input.id,
                categoryCode = BillerDetailsPresenter.requireModel(presenter).code,
                fields = presenter.fieldValueMapper.map(presenter.fieldValues)
            )
        )
}
