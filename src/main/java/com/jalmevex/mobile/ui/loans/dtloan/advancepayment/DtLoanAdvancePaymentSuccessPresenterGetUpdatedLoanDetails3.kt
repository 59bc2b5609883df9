/*
 * Forwards the model's nextPaymentDate to the presenter's view.showError. When the date is null,
 * nothing happens.
 */
package com.jalmevex.mobile.ui.loans.dtloan.advancepayment

import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel
import unnamed.LoanDetailsRefreshPresenter

class DtLoanAdvancePaymentSuccessPresenterGetUpdatedLoanDetails3(private val presenter: LoanDetailsRefreshPresenter) :
    (AvailedDtLoanModel) -> Unit {
    override fun invoke(list: AvailedDtLoanModel) {
        with(presenter) {
            list.nextPaymentDate?.let(view::showError)
        }
    }
}
