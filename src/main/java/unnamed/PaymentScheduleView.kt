/*
 * Screen contract for a loan's payment schedule. The presenter shows installments, menus, dates,
 * buttons, and the loading, empty, error and retry states through it.
 */
package unnamed

import org.joda.time.LocalDate

interface PaymentScheduleView : BaseView {
    fun showAdvance()
    fun showLoanId(repaid: Long)
    fun showGuarantor()
    fun showMenu()
    fun showNextPayment()

    fun hideMenu()
    fun showOverdue()
    fun showSummary()
    fun showInstallments(installments: List<SelectableListItem<DocumentModelLocal>>)
    fun showLoading()

    fun hideLoading()
    fun showEmpty()
    fun showDetails()
    val applicationStore: ApplicationStore
    fun showTitle(loanType: String)
    fun showDatePicker()
    fun showError()
    fun setStartDate(date: LocalDate)
    fun showRetry()

    fun showPaymentButton()
    fun showCloseButton()
    fun showHistory()
    fun showCalendar()

    // The names that DocumentPresenter calls the same members by.
    fun getLoanState() = applicationStore
    /**
     * Delegates to hideLoading, so an implementer that overrides only hideLoading also changes
     * hideProgress.
     */
    fun hideProgress() = hideLoading()
}

/** The name DocumentFragment gives this view. */
typealias DocumentView = PaymentScheduleView
