/*
 * Runs a loan advance payment and then loads, summarises and prints the loan through Rx request
 * chains that report back to AvailedLoansView. onReload pays from the default account, and either
 * waits for confirmation or goes straight to checkAmortizationSchedule; onOtpSuccess resumes the
 * confirmation path with the parsed response. Every chain runs on the rxSchedulers threads and
 * calls view.showRetry on subscribe and view.hideLoading when it ends. Each chain is also added to
 * one CompositeDisposable. Most methods read the loan id from view.viewModel.availedDtLoanModel
 * with !!, so showCountdown or another caller must set that model first.
 */
package com.jalmevex.mobile.ui.loans.dtloan.availedloan

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.AmortizationStatus
import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentResponse
import com.jalmevex.networkingmodel.customer.loans.LoanPrintStatus
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AvailedDtLoanUseCase
import unnamed.AvailedLoansView
import unnamed.AmortizationScheduleMapper
import unnamed.BaseOtpPresenter
import unnamed.ConfirmationView2
import unnamed.DtLoanAdvancePaymentFunction
import unnamed.GetLoanPrintUseCase
import unnamed.LoanPrintRepository
import unnamed.LosAccountServices
import unnamed.OtpResult
import unnamed.RxSchedulers
import unnamed.ScreenView
import unnamed.applySchedulers
import unnamed.JsonParser
import unnamed.BaseOtpView
import unnamed.plusAssign
import unnamed.showConfirmation

/**
 * Presenter responsible for driving the state of the [AvailedLoansView] view
 */
class DtLoanAvailedDetailsPresenter(val view: AvailedLoansView,
                                             private val rxSchedulers: RxSchedulers,
                                             private val getLoanDetailsUseCase: AvailedDtLoanUseCase,
                                             private val getLoanPrintUseCase: GetLoanPrintUseCase,
                                             private val dtLoanAdvancePaymentUseCase: LosAccountServices,
                                             private val getLoanAmortizationsUseCase: AmortizationScheduleMapper,
                                             private val getLoanPrintStatusUseCase: LoanPrintRepository) :
                                             BaseOtpPresenter(view), ScreenView {

    /**
     * Holds every subscription started here; showEmpty clears it, which disposes running requests
     * while the container stays usable for later ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * All request errors end up here; the print-status chain first calls view.showLoading and then
     * dispatches.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Only showCountdown sets this, from the latest schedule, and showLoading passes it to
     * view.updateLoan, so it stays false until a schedule has loaded.
     */
    private var hasOverdueInstallments = false

    override val baseView: BaseOtpView get() = view

    override fun showLoading() {
        // Throws if no loan model has been stored in the view model yet.
        val model = view.viewModel.availedDtLoanModel!!
        view.updateLoan(model, hasOverdueInstallments)
    }

    override fun onReload() {
        val loanId = view.viewModel.availedDtLoanModel?.loanId!!
        val payAmount = view.viewModel.availedDtLoanModel?.amountToPay!!
        // The payment function is flatMapped onto the default-account Single, so the payment runs
        // only after the account resolves, and a failed lookup errors the whole chain.
        val availLoanSingle = dtLoanAdvancePaymentUseCase.accountRepository.getDefaultAccount()
            .flatMap(DtLoanAdvancePaymentFunction(dtLoanAdvancePaymentUseCase, loanId, payAmount))

        availLoanSingle
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showRetry() }
            .doFinally { view.hideLoading() }
            .subscribeBy(onError = errorDispatcher::dispatchError, onSuccess = { result: DtLoanAdvancePaymentResponse ->
                if (result.confirmationRequired) {
                    // The other branch is handled by onOtpSuccess, which parses an OtpResult's
                    // text as this same response type and continues as the else branch does.
                    view.showConfirmation(result.commandId, result.payload, result.confirmationRecipient)
                } else {
                    // A null operationId throws inside onSuccess rather than reaching
                    // errorDispatcher.
                    checkAmortizationSchedule(result.output.operationId!!)
                }
            })
            .also { disposables += it }
    }

    override fun onOtpSuccess(result: OtpResult) {
        // A null parse result or a missing operationId throws on the !! below, outside any Rx
        // error handler.
        val apiResponse = JsonParser().parse(result.text, DtLoanAdvancePaymentResponse::class.java) as DtLoanAdvancePaymentResponse?
        checkAmortizationSchedule(apiResponse?.output?.operationId!!)
    }

    override fun onNext() {
        view.showEmpty()
    }

    override fun onBack() {
        // The same download method serves showSuccess, which asks for the disclosure statement
        // instead of the promissory note.
        downloadPdfDocument(LoanPrintType.PROMISSORY_NOTE)
    }

    override fun onSkip() {
        val loanId = view.viewModel.availedDtLoanModel?.loanId!!
        view.openLoan(loanId)
    }

    override fun showCountdown(operationId: Long) {
        // Zipping loads the loan and its schedule for one operationId together; if either fails,
        // the zip errors and nothing in onSuccess runs.
        Singles.zip(
                getLoanDetailsUseCase.loadAvailedDtLoan(operationId),
                getLoanAmortizationsUseCase.getAmortizationSchedule(operationId))
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showRetry() }
                .doFinally { view.hideLoading() }
                .subscribeBy(onError = errorDispatcher::dispatchError, onSuccess = { (loan, amSchedule) ->
                    view.viewModel.availedDtLoanModel = loan
                    view.showLoanDetails(loan)
                    view.showNoLoans()

                    val principalAmount = amSchedule.sumOf { it.amount }
                    val paidAmount = amSchedule.sumOf { it.balance }
                    val loanPaidAmount = principalAmount - paidAmount
                    val loanPaymentCompleted = amSchedule.all { it.status == AmortizationStatus.COMPLETE }
                    val paymentPercentageComplete = ((loanPaidAmount / principalAmount) * 100 ).toInt()

                    hasOverdueInstallments = amSchedule.any { it.status == AmortizationStatus.PARTIALLY_PAID || it.status == AmortizationStatus.MISSED }
                    if (hasOverdueInstallments)
                        view.dismiss()

                    view.showCount(paymentPercentageComplete)

                    if (loanPaidAmount >= principalAmount && loanPaymentCompleted) {
                        // Reached only when the summed balances are zero or less and every row is
                        // COMPLETE; for example, amounts 100 and 100 with balances 50 and 100 give
                        // a paid amount of 50 against 200, so navigation is skipped.
                        view.navigateBack()
                    }
                })
                .also { disposables += it }
    }

    /**
     * Fetches the schedule by the loan id from the view model, not by operationId, and stores
     * whether every row is COMPLETE before view.removeLoan receives operationId.
     */
    private fun checkAmortizationSchedule(operationId: Long) {
        val loanId = view.viewModel.availedDtLoanModel?.loanId!!

        getLoanAmortizationsUseCase.getAmortizationSchedule(loanId)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showRetry() }
                .doFinally { view.hideLoading() }
                .subscribeBy(onError = errorDispatcher::dispatchError, onSuccess = { amSchedule ->
                    val loanPaymentCompleted = amSchedule.all { it.status == AmortizationStatus.COMPLETE }
                    view.viewModel.isPaymentCompleted = loanPaymentCompleted

                    view.removeLoan(operationId)
                })
                .also { disposables += it }
    }

    /**
     * The document is downloaded in two steps: only a COMPLETED print status starts
     * loadLoanDocument and view.showLoanDocument, while any other status or a status error calls
     * view.showLoading.
     */
    private fun downloadPdfDocument(printType: LoanPrintType) {
        val loanId = view.viewModel.availedDtLoanModel?.loanId!!


        getLoanPrintStatusUseCase.getLoanPrintStatus(loanId, printType)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showRetry() }
            .doFinally { view.hideLoading() }
            .subscribeBy(onError = { error ->
                view.showLoading()
                errorDispatcher.dispatchError(error)
            }, onSuccess = {
                when (it) {
                    LoanPrintStatus.COMPLETED -> {
                        // The loan id is read again, so the document follows whatever model is
                        // current when the status arrives; this nested chain joins the same
                        // disposables.
                        val documentLoanId = view.viewModel.availedDtLoanModel?.loanId!!
                        getLoanPrintUseCase.loadLoanDocument(documentLoanId, printType)
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showRetry() }
                            .doFinally { view.hideLoading() }
                            .subscribeBy(onError = errorDispatcher::dispatchError, onSuccess = { file ->
                                view.showLoanDocument(file)
                            })
                            .also { disposables += it }
                    }
                    else -> view.showLoading()
                }
            })
            .also { disposables += it }
    }

    override fun showFailure() {
        view.showLoans()
    }

    override fun showSuccess() {
        downloadPdfDocument(LoanPrintType.DISCLOSURE_STATEMENT)
    }

    override fun showEmpty() {
        // Disposing running chains skips their onSuccess and onError, but RxJava still runs their
        // doFinally, so view.hideLoading is still called.
        disposables.clear()
    }
}
