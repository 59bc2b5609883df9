/*
 * Presenter that loads loan applications and active loans together. showLoading first asks the
 * view for its empty state, then zips both requests, so one handler gets both results or one
 * error. hideLoading cancels this through the shared CompositeDisposable. showDtLoan and
 * showLoanApplication forward single items to the view.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.loans.loantypes.applications.FetchLoanApplicationsErrorHandler
import com.jalmevex.mobile.ui.loans.loantypes.applications.FetchLoanApplicationsSuccessHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class LoanApplicationsPresenterImpl(
        val view: LoanApplicationsView,
        private val rxSchedulers: RxSchedulers,
        private val getLoanApplicationsUseCase: LoanApplicationUseCases,
        private val getLoansUseCase: LoanListRepository
) : LoanView {

    private val subscriptions = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun showLoading() {
        view.showEmpty()

        // Product types are fetched and then flat-mapped through BillTypesMapper to build the
        // applications Single.
        val loanApplications = getLoanApplicationsUseCase.losService.getProductsTypes()
                .flatMap(BillTypesMapper(getLoanApplicationsUseCase))
        // zip emits only when both Singles succeed. If either fails, the other is disposed and the
        // error handler runs once. doFinally hides loading after success, error or cancellation.
        Singles.zip(loanApplications, getLoansUseCase.loadActiveLoans())
                .applySchedulers(rxSchedulers).doOnSubscribe(ServicesRefreshConsumer(this))
                .doFinally { view.hideLoading() }
                .subscribeBy(onError = FetchLoanApplicationsErrorHandler(this), onSuccess = FetchLoanApplicationsSuccessHandler(this))
                .addTo(subscriptions)
    }

    override fun hideLoading() {
        // Cancels the running fetch; the container stays usable, so a later showLoading loads again.
        subscriptions.clear()
    }

    override fun showDtLoan(loan: DtLoanModel) {
        view.showLoanId(loan.id)
    }

    override fun showLoanApplication(loan: LoanApplicationModel) {
        view.showApplication(loan)
    }
}
