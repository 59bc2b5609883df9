package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.CreateLoanSimulationsRequest
import com.jalmevex.networkingmodel.customer.loans.PaymentInterval
import io.reactivex.rxkotlin.SubscribersKt
import java.util.Locale

class LoanSimulationPresenter internal constructor(
    val view: LoanListView,
    private val createLoanSimulationsUseCase: LoanListingUseCase,
    private val rxSchedulers: RxSchedulers
) : PaymentView {

    private val compositeDisposable: ra8 = ra8()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * loanAmount and loanTerm must already be set on the category presenter, or the !! throws
     * before any request is made.
     */
    override fun showPaymentForm() {
        qd8.Y(
            compositeDisposable,
            SubscribersKt.f(
                createLoanSimulationsUseCase.losService.createLoanSimulations(
                    CreateLoanSimulationsRequest(
                        amount = view.getCategoryPresenter().loanAmount!!,
                        loanTerm = view.getCategoryPresenter().loanTerm!!,
                        term = PaymentInterval.MONTHLY,
                        loanCategoryId = view.getCategoryPresenter().loanCategoryId,
                        loanTypeId = null,
                        saleGross = view.getCategoryPresenter().monthlyGross
                    )
                )
                    .m(createLoanSimulationsUseCase.losSimulationsMapper)
                    .applySchedulers(rxSchedulers)
                    .g { view.showProgress() }
                    .e { view.hideProgress() },
                { errorDispatcher.dispatch(it) },
                { view.showLoanSimulations(it) }
            )
        )
        // Runs right after the subscription is added, not when the simulations arrive.
        view.onLoadStarted()
    }

    override fun hidePaymentForm() {
        compositeDisposable.d()
    }

    override fun showPaymentSummary(item: LoanListingModel) {
        view.getCategoryPresenter().loanPreselectionTypeId = item.typeId
        view.getCategoryPresenter().loanPreselectionTotalRepaymentAmount = item.totalRepaymentAmount
        // Uses the device locale, e.g. an interest of 1.5 becomes "1.50%", or "1,50%" where the
        // comma is the decimal separator.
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

        // The preselection fields are all stored before the view is told to change state.
        view.showEmptyState()
    }

    override fun showPaymentSuccess() {
        view.onLoadFinished()
    }
}
