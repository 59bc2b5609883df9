/*
 * Presenter for a loan listing's details. showLoading loads the preselected product's details,
 * showError submits a monthly loan application, and hideLoading disposes both requests. Each
 * request shows progress on subscribe and hides it when it ends. Results go to helper objects that
 * receive this presenter. An OTP result is parsed for the application id before the follow-up
 * navigation, and HTTP errors with the too-many-submissions code show the summary.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.loans.listingdetails.CreateApplicationError
import com.jalmevex.mobile.ui.loans.listingdetails.CreateApplicationSuccess
import com.jalmevex.mobile.ui.loans.listingdetails.FetchLoanListingDetailsSuccess
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationRequest
import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.PaymentInterval

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.get

import retrofit2.HttpException

class LoanListingDetailsPresenter constructor(
    val view: FixedPlanView,
    private val rxSchedulers: RxSchedulers,
    private val getLoanProductDetailsUseCase: GetLoanProductDetailsUseCase,
    private val createLoanApplicationUseCase: LosServiceHolder
) : BasePresenter(view), SimpleView {

    /**
     * Holds both requests' subscriptions. clear disposes them, and the container still accepts new
     * subscriptions afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun getView(): BaseOtpView = view

    /**
     * Throws if loanDetails is null. A product with custom field pages opens them; one without goes
     * to the documents.
     */
    fun navigateAfterEligibilityCheck() {
        val loanDetails = view.viewModel.loanDetails!!
        // Example: customDataCount 2 calls navigateBack, and customDataCount 0 calls
        // view.showError.
        when {
            loanDetails.customDataCount > 0 -> view.navigateBack()
            else -> view.showError()
        }
    }

    override fun showLoading() {
        // Clears the fields first, so the screen starts empty before the new details arrive.
        view.clearFields()
        // Errors go to this presenter's errorDispatcher, so the submissions-exceeded HTTP error
        // shows the summary here too. doFinally runs on success, on error and on dispose, so
        // progress is always hidden.
        getLoanProductDetailsUseCase.losService
            .getProductTypeDetails(view.viewModel.loanPreselectionTypeId)
            .map(getLoanProductDetailsUseCase.loanProductDetailsMapper)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = { err -> errorDispatcher.handleError(err) },
                onSuccess = FetchLoanListingDetailsSuccess(this)
            )
            .addTo(disposables)
        // Runs right after subscribing, so the preselected monthly amortization shows while the
        // details load.
        view.setAmount(view.viewModel.loanPreselectionAmortizationAmount.toDouble())
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The parse result is nullable. If the parsed response or its output is missing,
        // applicationId becomes null and navigation still runs.
        val otpResponse: CreateLoanApplicationResponse? =
            JsonParser().parse(otpResult.text, CreateLoanApplicationResponse::class.java)
        view.viewModel.applicationId = otpResponse?.output?.applicationId
        navigateAfterEligibilityCheck()
    }

    override fun hideLoading() {
        // Disposing in-flight requests fires their doFinally, so any showing progress is hidden.
        disposables.clear()
    }

    /**
     * Throws if loanAmount, loanTerm or monthlyGross is unset; the payment interval is
     * always monthly.
     */
    override fun showError() {
        // Example: amount 50000, term 12 and gross 30000 build a MONTHLY request with those values
        // and the preselected type id, with null as the last argument.
        val request = CreateLoanApplicationRequest(
            PaymentInterval.MONTHLY,
            view.viewModel.loanAmount!!,
            view.viewModel.loanTerm!!,
            view.viewModel.loanPreselectionTypeId,
            view.viewModel.monthlyGross!!,
            null
        )
        // Unlike showLoading, errors here go to CreateApplicationError rather than straight to
        // errorDispatcher.
        createLoanApplicationUseCase.losService.createLoanApplication(request)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = CreateApplicationError(this),
                onSuccess = CreateApplicationSuccess(this)
            )
            .addTo(disposables)
    }

    /**
     * Overrides only HTTP errors; every other error keeps ErrorDispatcher's handling.
     */
    val errorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            // The JsonParser comes from the Koin container. A missing response or error body
            // passes null to parse.
            val apiError =
                get<JsonParser>().parse(error.response()?.errorBody()?.string(), ApiError::class.java)
            // Only this exact code diverts to showSummary. Any other code falls back to the base
            // handling.
            if (apiError.errorCode == "MAXIMUM_NUMBER_OF_LOAN_SUBMISSIONS_EXCEEDED") {
                view.showSummary()
            } else {
                super.handleHttpError(error)
            }
        }
    }

    companion object
}

/**
 * Loads a loan product's details: the service call and the mapper that turns the answer into the
 * screens' model.
 */
class GetLoanProductDetailsUseCase(
    val losService: LosService,
    val loanProductDetailsMapper: LoanProductDetailsMapper
)
