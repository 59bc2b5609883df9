/*
 * A presenter that builds a monthly loan simulation request from values held by the view's
 * category presenter. It maps the response with the use case's mapper and passes errors to
 * FetchLoanListingError and results to FetchLoanListingSuccess. When a listing item is chosen, its
 * type, repayment total, formatted interest rates and amortization are written back into the same
 * category presenter. All requests share one CompositeDisposable, which hidePaymentForm clears.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.CreateLoanSimulationsRequest
import com.jalmevex.networkingmodel.customer.loans.PaymentInterval
import com.jalmevex.mobile.ui.loans.listing.FetchLoanListingError
import com.jalmevex.mobile.ui.loans.listing.FetchLoanListingSuccess
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class LoanSimulationPresenter internal constructor(
    val view: LoanListingView,
    private val createLoanSimulationsUseCase: LosSimulationsDependencies,
    private val rxSchedulers: RxSchedulers
) : LoanListingPresenterContract {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    /**
     * loanAmount and loanTerm must already be set; if either is null, !! throws before any request
     * is sent.
     */
    override fun showPaymentForm() {
        compositeDisposable +=
                createLoanSimulationsUseCase.losService.createLoanSimulations(
                    CreateLoanSimulationsRequest(
                        principalAmount = view.getCategoryPresenter().loanAmount!!,
                        totalAmortizationNumber = view.getCategoryPresenter().loanTerm!!,
                        paymentInterval = PaymentInterval.MONTHLY,
                        productCategoryId = view.getCategoryPresenter().loanTypeCategoryId,
                        productTypeId = null,
                        grossMonthlyIncome = view.getCategoryPresenter().monthlyGross
                    )
                )
                    .map(createLoanSimulationsUseCase.losSimulationsMapper::map)
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showRefresh() }
                    .doFinally { view.hideRefresh() }
                    .subscribeBy(onError = FetchLoanListingError(this), onSuccess = FetchLoanListingSuccess(this))
        // This runs as soon as the subscription is set up, so it need not come after the response.
        view.onLoadFinished()
    }

    override fun hidePaymentForm() {
        // clear cancels pending requests but, unlike dispose, leaves the container usable for the
        // next showPaymentForm.
        compositeDisposable.clear()
    }

    override fun showPaymentSummary(item: LoanListingModel) {
        view.getCategoryPresenter().loanPreselectionTypeId = item.typeId
        view.getCategoryPresenter().loanPreselectionTotalRepaymentAmount = item.totalRepaymentAmount
        // The format is two decimals in the device locale plus a percent sign. An interest of 1.5
        // gives "1.50%", or "1,50%" where the decimal separator is a comma.
        view.getCategoryPresenter()
            .loanPreselectionInterests = String.format(Locale.getDefault(), "%.2f%%", item.interest)
        view.getCategoryPresenter()
            .loanPreselectionEffectiveInterests =
            String.format(
                Locale.getDefault(),
                "%.2f%%",
                item.effectiveInterest
            )
        view.getCategoryPresenter()
            .loanPreselectionAmortizationAmount = item.amortization

        view.showEmptyState()
    }

    override fun showPaymentSuccess() {
        view.onLoadStarted()
    }
}
