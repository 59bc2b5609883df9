/*
 * Loads a loan application's details by combining two remote requests and reports the outcome
 * through helper callbacks. The subscription is held in a CompositeDisposable so it can be
 * cancelled.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanApplicationModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import com.jalmevex.mobile.ui.loans.applicationdetails.DetailsErrorAction
import com.jalmevex.mobile.ui.loans.applicationdetails.DetailsLoadedAction

class LoanLoanApplicationDetailsPresenter(
    val view: LoanApplicationDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getLoanProductDetailsUseCase: GetLoanProductDetailsUseCase,
    private val getSubmittedLoanApplicationUseCase: GetSubmittedLoanApplicationUseCase
) : LoanApplicationView {

    private val disposables = CompositeDisposable()

    val errorDispatcher = ErrorDispatcher(view)

    override fun showApplication(loan: LoanApplicationModel) {
        // Fetches product details by productTypeId and maps them through the use case's mapper.
        // The request runs only when zip subscribes.
        val loanProductDetails = getLoanProductDetailsUseCase.losService
            .getProductType(loan.productTypeId)
            .map(getLoanProductDetailsUseCase.loanProductDetailsMapper)

        val loanApplication = getSubmittedLoanApplicationUseCase.losService
            .getLoanApplication(loan.loanApplicationId)
            .map(LoanFileNameMapper)

        // zip waits for both Singles and fails as soon as either one fails. DetailsErrorAction
        // therefore handles an error from either request, and DetailsLoadedAction gets both
        // results together. ResultConsumer2 runs on subscribe, and PresenterActionRunnable runs
        // after success, error or disposal.
        val application = Singles.zip(
            loanProductDetails,
            loanApplication
        ).observeOnScheduler(rxSchedulers).doOnSubscribe(ResultConsumer2(this)).doFinally(PresenterActionRunnable(this))
            .subscribeBy(
                onError = DetailsErrorAction(this)::onError,
                onSuccess = DetailsLoadedAction(this, loan)::onDetailsLoaded
            )

        // Keeping the subscription lets hideApplications cancel a request that is still running.
        disposables += application
        view.showError()
    }

    override fun hideApplications() {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // showApplication can subscribe again.
        disposables.clear()
    }

    override fun showEmptyState() {
        // do nothing
    }
}
