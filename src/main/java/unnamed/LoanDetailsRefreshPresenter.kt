/*
 * Refreshes a loan's details: refreshLoanDetails clears any error, then either shows progress when
 * payment is already complete or reloads the availed loan by id and hands the result to a success
 * handler. Load errors go to an ErrorDispatcher built on the view, retry only dismisses the
 * keyboard, and dismissing asks the view to refresh.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.loans.dtloan.advancepayment.DtLoanAdvancePaymentSuccessPresenterGetUpdatedLoanDetails3
import com.jalmevex.mobile.ui.loans.dtloan.advancepayment.invoke
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class LoanDetailsRefreshPresenter(
    val view: LoansView,
    private val rxSchedulers: RxSchedulers,
    private val getLoanDetailsUseCase: AvailedDtLoanUseCase,
) : LoanDetailsRefreshView {

    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(view)

    override fun onRetry() {
        view.dismissKeyboard()
    }

    override fun onBackPressed() {
        view.finishScreen()
    }

    override fun refreshLoanDetails() {
        view.clearError()
        view.hideProgress()
        if (view.getState().isPaymentCompleted) {
            view.showProgress()
        } else {
            // Throws a NullPointerException when the state holds no availed loan model or no loan
            // id, so the state must carry one before a refresh while payment is pending.
            val loanId = view.getState().availedDtLoanModel?.loanId!!

            disposables.add(
                getLoanDetailsUseCase
                    .loadAvailedDtLoan(loanId)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(
                        onError = { errorDispatcher(it) },
                        onSuccess = DtLoanAdvancePaymentSuccessPresenterGetUpdatedLoanDetails3(this)
                    )
            )
        }
    }

    override fun onDismiss() {
        view.onRefresh()
    }
}
