/*
 * Screen contract for loan preselection. It shows loan amount and monthly payment ranges as min
 * and max, plus tenor, fields, errors and a summary, with navigation and progress callbacks.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.loanpreselection.Fields

interface LoanPreselectionView {
    fun getRouter(): LoanFormState
    fun showLoanAmount(min: Double, max: Double)
    fun showTenor(id: Int?)
    fun showMonthlyPayment(min: Double, max: Double)
    fun showError()
    fun showDatePicker()
    fun showSummary()
    fun showLoading()
    fun hideProgress()
    fun hideKeyboard()
    fun onBack()
    fun onNext2()
    fun showFields(fields: Fields)
}
