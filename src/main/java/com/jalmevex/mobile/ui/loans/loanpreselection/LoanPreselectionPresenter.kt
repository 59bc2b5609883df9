/*
 * Stores loan preselection inputs (amount, term, monthly gross) on the view's router and validates
 * them against the router's min and max amounts. Each input callback saves a value and then
 * triggers a view action. onUploadFinished checks all three fields, remembers the first one that
 * fails, and either points the view at it or hides the keyboard and moves on. minAmount and
 * maxAmount must be set on the router before onUploadStarted or validation runs, because both
 * force-unwrap them.
 */
package com.jalmevex.mobile.ui.loans.loanpreselection

import com.jalmevex.uicomponents.validation.DoubleGreaterOrEqualThan
import com.jalmevex.uicomponents.validation.DoubleInRange
import com.jalmevex.uicomponents.validation.NotNull
import unnamed.CriteriaFilter
import unnamed.CurrencyAmountParser
import unnamed.LoanPreselectionView
import unnamed.UploadView
import unnamed.validate

class LoanPreselectionPresenter(
    val view: LoanPreselectionView,
    private val decimalToDoubleParser: CurrencyAmountParser
) : UploadView {

    /**
     * Parses the amount text with the currency parser and stores the result as the router's
     * loanAmount.
     */
    override fun showMessage(amount: String) {
        view.getRouter().loanAmount = decimalToDoubleParser.parseAmount(amount)
        view.showSummary()

    }

    /**
     * A null filter clears the stored term, so the NotNull check fails later.
     */
    override fun showProgress(term: CriteriaFilter<Int>?) {
        view.getRouter().loanTerm = term?.value
        view.showLoading()

    }

    override fun showError(monthlyGross: String) {
        view.getRouter().monthlyGross = decimalToDoubleParser.parseAmount(monthlyGross)
        view.onBack()
    }

    override fun onUploadFinished() {

        // Remembers the first invalid field so the view can point the user to it
        var firstErrorField: Fields? = null

        validate {

            field(view.getRouter().loanAmount) {
                rules(DoubleInRange(view.getRouter().minAmount!!, view.getRouter().maxAmount!!)) {
                    onFailure {

                        // The elvis keeps the earliest failure; AMOUNT is checked first, so it
                        // wins over later fields.
                        firstErrorField = firstErrorField ?: Fields.AMOUNT

                        view.showMonthlyPayment(view.getRouter().minAmount!!, view.getRouter().maxAmount!!)
                    }
                }
            }

            field(view.getRouter().loanTerm) {
                rules(NotNull()) {
                    onFailure {

                        firstErrorField = firstErrorField ?: Fields.TERM

                        view.showDatePicker()
                    }
                }
            }

            // A missing monthly gross is checked as 0.0, which passes, so only a negative value
            // fails.
            field(view.getRouter().monthlyGross ?: 0.0) {
                rules(DoubleGreaterOrEqualThan(0.0)) {
                    onFailure {

                        firstErrorField = firstErrorField ?: Fields.INCOME

                        view.showError()
                    }
                }
            }

            // requireNotNull depends on every failure handler having set firstErrorField before
            // onError runs.
            onError { view.showFields(requireNotNull(firstErrorField)) }

            onSuccess {

                view.hideKeyboard()

                view.onNext2()
            }
        }
    }

    override fun onUploadStarted() {

        view.hideProgress()

        view.showTenor(view.getRouter().loanTerm)
        view.showLoanAmount(view.getRouter().minAmount!!, view.getRouter().maxAmount!!)
    }

}
