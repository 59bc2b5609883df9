/*
 * Turns a chosen account into a fee calculation for the presenter's current biller payment, taking
 * the amount, group, code and mapped field values from the presenter.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.details.BillerDetailsPresenter

class BillerPaymentMapper(
        private val presenter: BillerDetailsPresenter
) : Mapper {

    override fun map(value: Any?): Any {
        // Any value that isn't an AccountModel fails this cast.
        val account = value as AccountModel
        return presenter.calculateFeesUseCase.calculateFees(
                presenter.amount,
                presenter.requireModel().paymentGroup,
                account.id,
                presenter.requireModel().code,
                presenter.fieldValueMapper.map(presenter.fieldValues))
    }
}
