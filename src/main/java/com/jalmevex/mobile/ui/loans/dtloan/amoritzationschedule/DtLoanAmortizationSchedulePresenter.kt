/*
 * Loads an amortization schedule and the matching loan details for one id at the same time, then
 * turns them into totals and a progress percentage for the view. Each onTick call starts a zipped
 * load whose subscription is kept in compositeDisposable. Loading is shown on subscribe and hidden
 * when the load ends. Failures go to an ErrorDispatcher bound to the same view. onFinish clears
 * whatever is still running.
 */
package com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule

import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.AmortizationStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AmortizationScheduleMapper
import unnamed.AvailedDtLoanUseCase
import unnamed.AvailedDtLoanView
import unnamed.CurrencyFormatter
import unnamed.RxSchedulers
import unnamed.TimerListener
import unnamed.applySchedulers

class DtLoanAmortizationSchedulePresenter(
    private val view: AvailedDtLoanView,
    private val rxSchedulers: RxSchedulers,
    private val getLoanAmortizationsUseCase: AmortizationScheduleMapper,
    private val getLoanDetailsUseCase: AvailedDtLoanUseCase,
    private val currencyFormatter: CurrencyFormatter,
) : TimerListener {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Built from the same view, so load errors are reported on the screen that started the load.
     */
    private val currentErrorDispatcher: ErrorDispatcher = ErrorDispatcher(view)

    /**
     * The timer id is used both as the loan account id for the schedule and as the loan id for the
     * details.
     */
    override fun onTick(id: Long) {
        compositeDisposable.add(
            Singles.zip(
                getLoanAmortizationsUseCase.getAmortizationSchedule(
                        loanAccountId = id,
                    ),
                getLoanDetailsUseCase.loadAvailedDtLoan(
                    loanId = id,
                ),
            ).applySchedulers(rxSchedulers)
                .doOnSubscribe {
                    view.showLoading()
                }.doFinally {
                    // doFinally runs after success, after an error and after disposal, so clearing
                    // in onFinish also hides the indicator.
                    view.hideLoading()
                }.subscribeBy(
                    onError = currentErrorDispatcher::dispatchError,
                    onSuccess = { (amortizationsLoans, loanDetail: AvailedDtLoanModel) ->
                        val totalBalance =
                            amortizationsLoans.sumOf {
                                // Totals cover every installment, so an empty schedule gives zero
                                // for both sums.
                                it.balance
                            }
                        val totalAmount =
                            amortizationsLoans.sumOf {
                                // totalPaid is the amount minus the outstanding balance. For
                                // example, amounts of 500 and 500 with balances of 0 and 250 give
                                // 1000 - 250 = 750. The percentage is paid/amount × 100, truncated
                                // by toInt.
                                it.amount
                            }

                        val totalPaid = totalAmount.minus(totalBalance)
                        val isAllCompleted =
                            amortizationsLoans.all {
                                // all returns true for an empty list, so an empty schedule counts
                                // as all complete.
                                it.status == AmortizationStatus.COMPLETE
                            }
                        val percent =
                            (totalPaid.div(totalAmount).times(100)).toInt()

                        val shouldMarFullyPaid =
                            amortizationsLoans
                                .any {
                                    // A single partially paid or missed installment is enough to
                                    // call showEmpty after the list has been shown.
                                    it.status == AmortizationStatus.PARTIALLY_PAID ||
                                        it.status == AmortizationStatus.MISSED
                                }

                        view.showDetails(
                            technicalId = currencyFormatter.formatCurrency(totalPaid),
                            loan_details = currencyFormatter.formatCurrency(totalAmount),
                        )

                        view.showStep(percent)

                        view.showLoanDetail(
                            amortizationModel = loanDetail,
                        )
                        view.showLoans(amortizationsLoans)
                        if (shouldMarFullyPaid)view.showEmpty()
                        // Fully paid and every installment complete
                        if (totalPaid >= totalAmount && isAllCompleted) {
                            // This needs both conditions: the paid total reaches the full amount,
                            // and every installment has status COMPLETE.
                            view.showRetry()
                        }
                    },
                ),
        )
    }

    override fun onFinish() {
        // Cancels the running loads while keeping the container usable, so a later onTick can load again.
        compositeDisposable.clear()
    }
}
