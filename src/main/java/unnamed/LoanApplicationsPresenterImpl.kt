package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class LoanApplicationsPresenterImpl(
        private val view: LoanListView2,
        private val rxSchedulers: RxSchedulers,
        private val getLoanApplicationsUseCase: LoanApplicationUseCases,
        private val getLoansUseCase: LoanListRepository
) : LoanView {

    private val subscriptions = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        view.showEmpty()

        // Product types are fetched first, then used to load the applications.
        val loanApplications = getLoanApplicationsUseCase.losService.getProductsTypes()
                .flatMap(LoanApplicationsLoader(getLoanApplicationsUseCase))
        // Waits for both applications and active loans; if either fails, the zip fails and onError
        // runs.
        Singles.zip(loanApplications, getLoansUseCase.loadActiveLoans())
                .applySchedulers(rxSchedulers).doOnSubscribe(ServicesRefreshConsumer(this))
                .doFinally(PresenterRunnable(this))
                .subscribeBy(onError = FetchLoanApplicationsOnError(this), onSuccess = FetchLoanApplicationsOnSuccess(this))
                .addTo(subscriptions)
    }

    override fun hideLoading() {
        // After dispose, subscriptions added by a later showLoading are disposed immediately, so
        // no fetch result arrives.
        subscriptions.dispose()
    }

    override fun showDtLoan(loan: DtLoanModel) {
        view.showLoanId(loan.id)
    }

    override fun showLoanApplication(loan: LoanApplicationModel) {
        view.showApplication(loan)
    }
}
