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
    fun showInstallments(installments: List<FieldValue<DocumentModelLocal>>)
    fun showLoading()

    fun hideLoading()
    fun showEmpty()
    fun showDetails()
    /**
     * Non-null: the view must always supply a loan application store.
     */
    fun getLoanState(): ApplicationStore
    fun showTitle(loanType: String?)
    fun showDatePicker()
    fun showError()
    /**
     * Takes a Joda LocalDate, a calendar date with no time or zone.
     */
    fun setStartDate(date: LocalDate)
    fun showRetry()

    fun showPaymentButton()
    fun showCloseButton()
    fun showHistory()
    fun showCalendar()
}
