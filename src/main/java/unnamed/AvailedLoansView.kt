/*
 * Screen contract for availed loans: count, loading, empty and no-loans states, loan details and
 * documents, per-loan update or removal, navigation and retry. It also inherits the OTP and
 * secret-entry contracts.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel

import java.io.File

interface AvailedLoansView : BaseOtpView, SecretEntryView {
    val viewModel: DtLoanFormViewModel
    fun showCount(value: Int)
    fun showEmpty()
    fun showLoading()
    fun hideLoading()
    fun showNoLoans()
    fun showLoans()
    fun showLoanDetails(loan: AvailedDtLoanModel)
    fun showLoanDocument(file: File)
    fun updateLoan(loan: AvailedDtLoanModel, shouldRemove: Boolean)
    fun removeLoan(id: Long)
    fun openLoan(id: Long)
    fun navigateBack()
    fun showRetry()
    fun dismiss()
}
