package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.loans.dtloan.advancepayment.`DtLoanAdvancePaymentSuccessPresenter$getUpdatedLoanDetails$3`
import com.jalmevex.mobile.ui.loans.dtloan.advancepayment.`DtLoanAdvancePaymentSuccessPresenter$getUpdatedLoanDetails$4`
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class LoanDetailsRefreshPresenter(
    val view: LoansView,
    private val rxSchedulers: RxSchedulers,
    private val getLoanDetailsUseCase: GetLoanDetailsUseCase,
) : LoanDetailsRefreshView {

    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(view)

    override fun onRetry() {
        view.showStart()
    }

    override fun onBackPressed() {
        view.onStart()
    }

    override fun refreshLoanDetails() {
        // Clears any earlier error and progress before choosing a path.
        view.clearError()
        view.hideProgress()
        // A fully paid loan skips the fetch and only shows progress.
        if (view.getState().isFullyPaid) {
            view.showProgress()
        } else {
            // !! throws NullPointerException when there is no availed loan.
            val loanId = view.getState().availedLoan?.loanId!!

            // doOnSubscribe and doFinally bracket the request, so the finally hook runs on
            // success, error or dispose.
            disposables.add(
                getLoanDetailsUseCase
                    .run(loanId)
                    .observeOnMain(rxSchedulers)
                    .doOnSubscribe(LoanDetailsFetchMapper(this))
                    .doFinally(LoanDetailsHideProgress(this))
                    .subscribeBy(
                        onError = `DtLoanAdvancePaymentSuccessPresenter$getUpdatedLoanDetails$4`(errorDispatcher),
                        onSuccess = `DtLoanAdvancePaymentSuccessPresenter$getUpdatedLoanDetails$3`(this)
                    )
            )
        }
    }

    override fun onDismiss() {
        view.onRefresh()
    }
}
